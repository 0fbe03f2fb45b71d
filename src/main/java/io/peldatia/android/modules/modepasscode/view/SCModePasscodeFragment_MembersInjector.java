package io.peldatia.android.modules.modepasscode.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor;
import io.peldatia.android.modules.modepasscode.presenter.SCModePasscodePresenter;

@DaggerGenerated
@QualifierMetadata
public final class SCModePasscodeFragment_MembersInjector implements MembersInjector<SCModePasscodeFragment> {
  @Override
  public void injectMembers(SCModePasscodeFragment instance) {
    injectPresenter(instance,(SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>)null);
  }

  /**
   * The annotation names the exact field this method writes. Keep it in step if
   * SCModePasscodeFragment.presenter is renamed or moved.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment.mPresenter")
  public static void injectPresenter(SCModePasscodeFragment instance,
      SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor> presenter) {
    // This is a direct field write, so presenter must remain visible to this package rather than
    // private.
    instance.mPresenter = presenter;
  }
}
