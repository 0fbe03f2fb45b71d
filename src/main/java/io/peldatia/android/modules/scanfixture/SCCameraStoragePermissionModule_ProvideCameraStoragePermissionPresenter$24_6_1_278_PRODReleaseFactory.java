/*
 * Supplies the presenter under its interface type ISCCameraStoragePermissionPresenter,
 * parameterised with ISCCameraStoragePermissionView and ISCCameraStoragePermissionInteractor. get
 * obtains the concrete SCCameraStoragePermissionPresenter with the same type arguments from the
 * provider and passes it to the module's providePresenter. It returns whatever that method gives
 * back after a null check, and the module instance is held for that call.
 */
package io.peldatia.android.modules.scanfixture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor;
import io.peldatia.android.modules.scanfixture.presenter.ISCCameraStoragePermissionPresenter;
import io.peldatia.android.modules.scanfixture.presenter.SCCameraStoragePermissionPresenter;
import io.peldatia.android.modules.scanfixture.view.ISCCameraStoragePermissionView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCCameraStoragePermissionModule_ProvideCameraStoragePermissionPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>> {
  private SCCameraStoragePermissionModule module;

  private Provider<SCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>> presenterProvider;

  public SCCameraStoragePermissionModule_ProvideCameraStoragePermissionPresenter$24_6_1_278_PRODReleaseFactory(
      SCCameraStoragePermissionModule module,
      Provider<SCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor> get() {
    // The concrete presenter is resolved first; if its provider throws, providePresenter is never
    // reached.
    return provideCameraStoragePermissionPresenter(module, presenterProvider.get());
  }

  public static ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor> provideCameraStoragePermissionPresenter(
      SCCameraStoragePermissionModule instance,
      SCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor> presenter) {
    // A null from providePresenter ends in NullPointerException rather than a null presenter
    // reaching dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
