/*
 * Sets the mPresenter field of a SCAuditDetailsActivity to a presenter typed with the details view
 * and interactor interfaces.
 */
package io.peldatia.android.modules.audit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor;
import io.peldatia.android.modules.audit.presenter.SCAuditDetailsPresenter;

@QualifierMetadata
@DaggerGenerated
public final class SCAuditDetailsActivity_MembersInjector implements MembersInjector<SCAuditDetailsActivity> {
  @Override
  public void injectMembers(SCAuditDetailsActivity instance) {
    // The presenter is set through injectPresenter.
  }

  /**
   * The annotation names the target field, which must match the activity's field name.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.audit.view.SCAuditDetailsActivity.mPresenter")
  public static void injectPresenter(SCAuditDetailsActivity instance,
      SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor> presenter) {
    // Direct write to the activity field, so renaming mPresenter or making it private breaks this
    // line.
    instance.mPresenter = presenter;
  }
}
