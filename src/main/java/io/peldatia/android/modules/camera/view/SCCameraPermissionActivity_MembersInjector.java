/*
 * Fills the mPresenter field of a SCCameraPermissionActivity. injectMembers takes one presenter
 * from the stored provider and passes it to injectPresenter, which performs the assignment. The
 * presenter is typed with the interface view and interactor, the same type that
 * SCCameraPermissionModule's presenter factory produces. create only wraps the constructor.
 */
package io.peldatia.android.modules.camera.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor;
import io.peldatia.android.modules.camera.presenter.ISCCameraPermissionPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCCameraPermissionActivity_MembersInjector
    implements MembersInjector<SCCameraPermissionActivity> {
  private final Provider<ISCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>>
      presenterProvider;

  public SCCameraPermissionActivity_MembersInjector(
      Provider<ISCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCCameraPermissionActivity> create(
      Provider<ISCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>>
          presenterProvider) {
    return new SCCameraPermissionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCCameraPermissionActivity instance) {
    // Calling injectMembers again replaces mPresenter with whatever the provider returns at that
    // moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature(
      "io.peldatia.android.modules.camera.view.SCCameraPermissionActivity.mPresenter")
  public static void injectPresenter(
      SCCameraPermissionActivity instance,
      ISCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>
          presenter) {
    // This is a direct field write, so mPresenter must be reachable from this package, and its
    // name must match the annotation string above.
    instance.mPresenter = presenter;
  }
}
