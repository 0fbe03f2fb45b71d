/*
 * Sets the mPresenter field of a SCAuditCompleteActivity to a presenter typed with the interface
 * view and interactor types.
 */
package io.peldatia.android.modules.audit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor;
import io.peldatia.android.modules.audit.presenter.SCAuditCompletePresenter;

@QualifierMetadata
@DaggerGenerated
public final class SCAuditCompleteActivity_MembersInjector implements MembersInjector<SCAuditCompleteActivity> {
  @Override
  public void injectMembers(SCAuditCompleteActivity instance) {
    // The presenter is set through injectPresenter.
  }

  /**
   * The annotation records the exact field this method writes.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.audit.view.SCAuditCompleteActivity.mPresenter")
  public static void injectPresenter(SCAuditCompleteActivity instance,
      SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor> presenter) {
    // Plain field assignment, so mPresenter must stay non-private and visible from this package.
    instance.mPresenter = presenter;
  }
}
