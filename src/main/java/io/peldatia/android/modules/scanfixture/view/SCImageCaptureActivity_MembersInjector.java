/*
 * Injects a presenter into the presenter field of SCImageCaptureActivity. The provider passed to
 * the constructor or to create is kept in a field. injectMembers asks it for one presenter per
 * call, and the static injectPresenter stores that presenter on the given activity.
 */
package io.peldatia.android.modules.scanfixture.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor;
import io.peldatia.android.modules.scanfixture.presenter.ISCImageCapturePresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCImageCaptureActivity_MembersInjector implements MembersInjector<SCImageCaptureActivity> {
  public SCImageCaptureActivity_MembersInjector(
      Provider<ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCImageCaptureActivity> create(
      Provider<ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>> presenterProvider) {
    return new SCImageCaptureActivity_MembersInjector(presenterProvider);
  }

  /**
   * Calling this twice on the same activity overwrites the field with whatever the provider
   * returns the second time.
   */
  @Override
  public void injectMembers(SCImageCaptureActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The target field here is named presenter, not mPresenter as in the other two activities.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity.presenter")
  public static void injectPresenter(SCImageCaptureActivity instance,
      ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor> presenter) {
    instance.presenter = presenter;
  }

  private Provider<ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>> presenterProvider;
}
