/*
 * Supplies AWSSQSHelper instances built from a Context, an AWSConfig and an SCStorage. get()
 * resolves the three providers left to right and forwards the values through newInstance to the
 * constructor, so every call creates a new helper. The SCStorage argument is the type that
 * SCStorage_Factory in the local package produces.
 */
package io.peldatia.android.services.remote;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.SCStorage;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AWSSQSHelper_Factory implements Factory<AWSSQSHelper> {
  private Provider<Context> contextProvider;

  private Provider<AWSConfig> configProvider;

  private Provider<SCStorage> storageProvider;

  public AWSSQSHelper_Factory(Provider<Context> contextProvider, Provider<AWSConfig> configProvider,
      Provider<SCStorage> storageProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  public static AWSSQSHelper_Factory create(Provider<Context> contextProvider,
      Provider<AWSConfig> configProvider, Provider<SCStorage> storageProvider) {
    return new AWSSQSHelper_Factory(contextProvider, configProvider, storageProvider);
  }

  @Override
  public AWSSQSHelper get() {
    // All three providers are asked on every call; none is read when the factory is constructed.
    return newInstance(contextProvider.get(), configProvider.get(), storageProvider.get());
  }

  public static AWSSQSHelper newInstance(Context context, AWSConfig config, SCStorage storage) {
    return new AWSSQSHelper(context, config, storage);
  }
}
