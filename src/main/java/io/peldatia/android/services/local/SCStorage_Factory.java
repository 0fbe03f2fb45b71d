/*
 * Builds SCStorage objects for Dagger. get() pulls a Context from the held provider at call time
 * and passes it to newInstance, which calls the constructor, so every get() yields a fresh
 * SCStorage and nothing is cached here.
 */
package io.peldatia.android.services.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCStorage_Factory implements Factory<SCStorage> {
  /**
   * The Context is resolved on each get(), not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public SCStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SCStorage get() {
    return newInstance(contextProvider.get());
  }

  public static SCStorage_Factory create(Provider<Context> contextProvider) {
    return new SCStorage_Factory(contextProvider);
  }

  public static SCStorage newInstance(Context context) {
    return new SCStorage(context);
  }
}
