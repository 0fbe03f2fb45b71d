/*
 * Exposes the audit-details presenter as ISCAuditDetailsPresenter, with the view and interactor
 * interfaces as type arguments. The factory stores the module and a provider of the concrete
 * SCAuditDetailsPresenter. Each get pulls a presenter from that provider, hands it to
 * SCAuditDetailsModule.provideAuditDetailsPresenter and returns the module's result. The module
 * therefore decides which object is exposed under the interface type.
 */
package io.peldatia.android.modules.audit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor;
import io.peldatia.android.modules.audit.presenter.ISCAuditDetailsPresenter;
import io.peldatia.android.modules.audit.presenter.SCAuditDetailsPresenter;
import io.peldatia.android.modules.audit.view.ISCAuditDetailsView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAuditDetailsModule_ProvideAuditDetailsPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor>> {
  private SCAuditDetailsModule module;

  /**
   * This carries the same interface type arguments as the result, so the module method accepts the
   * concrete presenter without casts. Other type arguments would not compile here.
   */
  private Provider<SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor>> presenterProvider;

  public SCAuditDetailsModule_ProvideAuditDetailsPresenter$24_6_1_278_PRODReleaseFactory(
      SCAuditDetailsModule module,
      Provider<SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor> get() {
    // Each call asks presenterProvider again, so the module receives whatever presenter that
    // provider returns on this call.
    return provideAuditDetailsPresenter(module, presenterProvider.get());
  }

  public static ISCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor> provideAuditDetailsPresenter(
      SCAuditDetailsModule instance,
      SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor> presenter) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAuditDetailsPresenter(presenter));
  }
}
