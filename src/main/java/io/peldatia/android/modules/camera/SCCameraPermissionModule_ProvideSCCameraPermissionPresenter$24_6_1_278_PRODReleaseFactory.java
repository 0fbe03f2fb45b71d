/*
 * Exposes SCCameraPermissionModule.providePresenter as a Factory for ISCCameraPermissionPresenter,
 * with the view and interactor type arguments fixed to the interface types. get() draws a concrete
 * SCCameraPermissionPresenter from presenterProvider and passes it through the module, so the
 * module method decides what object is actually bound. The static method is named
 * provideSCCameraPermissionPresenter, but it calls the module's providePresenter.
 */
package io.peldatia.android.modules.camera;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor;
import io.peldatia.android.modules.camera.presenter.ISCCameraPermissionPresenter;
import io.peldatia.android.modules.camera.presenter.SCCameraPermissionPresenter;
import io.peldatia.android.modules.camera.view.ISCCameraPermissionView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCameraPermissionModule_ProvideSCCameraPermissionPresenter$24_6_1_278_PRODReleaseFactory
    implements
        Factory<
            ISCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>> {
  private SCCameraPermissionModule module;

  /**
   * Its type arguments match the interface types in the Factory declaration, because the module
   * method receives the presenter exactly as it is typed here.
   */
  private Provider<SCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>>
      presenterProvider;

  public SCCameraPermissionModule_ProvideSCCameraPermissionPresenter$24_6_1_278_PRODReleaseFactory(
      SCCameraPermissionModule module,
      Provider<SCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>
      get() {
    // When providePresenter yields null, this throws a NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(
        module.providePresenter(presenterProvider.get()));
  }

  public static ISCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>
      provideSCCameraPermissionPresenter(
          SCCameraPermissionModule instance,
          SCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>
              presenter) {
    // Same null check as get(), but the caller supplies the module instance and presenter instead
    // of providers.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
