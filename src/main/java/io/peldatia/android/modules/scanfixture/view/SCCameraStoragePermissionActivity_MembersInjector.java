/*
 * Fills the mPresenter field of a SCCameraStoragePermissionActivity with a presenter from the
 * stored provider. injectMembers resolves the provider and delegates to the static
 * injectPresenter, which does the plain field write, so the activity object must already exist
 * when this runs.
 */
package io.peldatia.android.modules.scanfixture.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor;
import io.peldatia.android.modules.scanfixture.presenter.ISCCameraStoragePermissionPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCCameraStoragePermissionActivity_MembersInjector implements MembersInjector<SCCameraStoragePermissionActivity> {
  public SCCameraStoragePermissionActivity_MembersInjector(
      Provider<ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCCameraStoragePermissionActivity> create(
      Provider<ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>> presenterProvider) {
    return new SCCameraStoragePermissionActivity_MembersInjector(presenterProvider);
  }

  /**
   * One provider lookup per call, so injecting the same activity again replaces its presenter with
   * the provider's next result.
   */
  @Override
  public void injectMembers(SCCameraStoragePermissionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field from outside the activity class, which compiles only because mPresenter is
   * not private and both classes share a package; the annotation string names that same field.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.scanfixture.view.SCCameraStoragePermissionActivity.mPresenter")
  public static void injectPresenter(SCCameraStoragePermissionActivity instance,
      ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor> presenter) {
    instance.mPresenter = presenter;
  }

  private Provider<ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>> presenterProvider;
}
