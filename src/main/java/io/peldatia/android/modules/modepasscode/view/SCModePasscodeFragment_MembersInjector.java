/*
 * Injects the presenter into SCModePasscodeFragment after the fragment exists. injectMembers pulls
 * one presenter from the provider and assigns it through injectPresenter, which writes the
 * fragment's mPresenter field directly.
 */
package io.peldatia.android.modules.modepasscode.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor;
import io.peldatia.android.modules.modepasscode.presenter.SCModePasscodePresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCModePasscodeFragment_MembersInjector implements MembersInjector<SCModePasscodeFragment> {
  private final Provider<SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>> presenterProvider;

  public SCModePasscodeFragment_MembersInjector(
      Provider<SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCModePasscodeFragment> create(
      Provider<SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>> presenterProvider) {
    return new SCModePasscodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCModePasscodeFragment instance) {
    // Runs once per fragment instance and queries the provider each time, so injecting the same
    // fragment again replaces mPresenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment.mPresenter")
  public static void injectPresenter(SCModePasscodeFragment instance,
      SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor> presenter) {
    // This is a direct field write, so mPresenter must be non-private and visible from this
    // package. A null presenter is stored as is.
    instance.mPresenter = presenter;
  }
}
