/*
 * Supplies ISCCameraStoragePermissionInteractor to the graph by taking an
 * SCCameraStoragePermissionInteractor from its provider and passing it to the module's
 * provideInteractor, whose return value becomes the binding. The module object is stored because
 * provideInteractor is an instance method, and the interactor provider is read again on every get.
 */
package io.peldatia.android.modules.scanfixture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor;
import io.peldatia.android.modules.scanfixture.interactor.SCCameraStoragePermissionInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCCameraStoragePermissionModule_ProvideCameraStoragePermissionInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCCameraStoragePermissionInteractor> {
  private SCCameraStoragePermissionModule module;

  private Provider<SCCameraStoragePermissionInteractor> interactorProvider;

  public SCCameraStoragePermissionModule_ProvideCameraStoragePermissionInteractor$24_6_1_278_PRODReleaseFactory(
      SCCameraStoragePermissionModule module,
      Provider<SCCameraStoragePermissionInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCCameraStoragePermissionInteractor get() {
    return provideCameraStoragePermissionInteractor(module, interactorProvider.get());
  }

  public static ISCCameraStoragePermissionInteractor provideCameraStoragePermissionInteractor(
      SCCameraStoragePermissionModule instance, SCCameraStoragePermissionInteractor interactor) {
    // Rejects a null result from provideInteractor with NullPointerException, so the interactor
    // binding is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
