/*
 * Exposes SCCameraPermissionModule's provideCameraPermissionInteractor method as a Dagger Factory.
 * get() obtains a concrete SCCameraPermissionInteractor from the stored provider, passes it to the
 * module method, and returns the result as ISCCameraPermissionInteractor. The static
 * provideCameraPermissionInteractor makes the same call with a module instance and interactor
 * supplied by the caller.
 */
package io.peldatia.android.modules.camera;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor;
import io.peldatia.android.modules.camera.interactor.SCCameraPermissionInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCameraPermissionModule_ProvideCameraPermissionInteractor$24_6_1_278_PRODReleaseFactory
    implements Factory<ISCCameraPermissionInteractor> {
  /**
   * A module object is held rather than a provider because the binding method is an instance
   * method of it.
   */
  private SCCameraPermissionModule module;

  private Provider<SCCameraPermissionInteractor> interactorProvider;

  public SCCameraPermissionModule_ProvideCameraPermissionInteractor$24_6_1_278_PRODReleaseFactory(
      SCCameraPermissionModule module, Provider<SCCameraPermissionInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCCameraPermissionInteractor get() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(
        module.provideCameraPermissionInteractor(interactorProvider.get()));
  }

  public static ISCCameraPermissionInteractor provideCameraPermissionInteractor(
      SCCameraPermissionModule instance, SCCameraPermissionInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCameraPermissionInteractor(interactor));
  }
}
