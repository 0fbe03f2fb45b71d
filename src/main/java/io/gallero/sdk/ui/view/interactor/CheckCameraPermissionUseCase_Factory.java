/*
 * Creates CheckCameraPermissionUseCase instances for Dagger from a Context provider: get reads a
 * Context on each call and passes it to newInstance, which calls the constructor directly.
 */
package io.gallero.sdk.ui.view.interactor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckCameraPermissionUseCase_Factory implements Factory<CheckCameraPermissionUseCase> {
  private final Provider<Context> contextProvider;

  public CheckCameraPermissionUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckCameraPermissionUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static CheckCameraPermissionUseCase_Factory create(Provider<Context> contextProvider) {
    return new CheckCameraPermissionUseCase_Factory(contextProvider);
  }

  /**
   * newInstance is static and takes the Context itself, so a caller that already holds a Context
   * can build the use case without any provider.
   */
  public static CheckCameraPermissionUseCase newInstance(Context context) {
    return new CheckCameraPermissionUseCase(context);
  }
}
