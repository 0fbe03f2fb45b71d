/*
 * Exposes the audit-complete presenter as ISCAuditCompletePresenter, with the view and interactor
 * interfaces as type arguments. The factory stores the module and a provider of the concrete
 * SCAuditCompletePresenter. Each get pulls a presenter from that provider, hands it to
 * SCAuditCompleteModule.provideAuditCompletePresenter and returns what the module gives back. The
 * module therefore decides which object is exposed under the interface type.
 */
package io.peldatia.android.modules.audit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor;
import io.peldatia.android.modules.audit.presenter.ISCAuditCompletePresenter;
import io.peldatia.android.modules.audit.presenter.SCAuditCompletePresenter;
import io.peldatia.android.modules.audit.view.ISCAuditCompleteView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAuditCompleteModule_ProvideAuditCompletePresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor>> {
  private SCAuditCompleteModule module;

  /**
   * This is typed with the same interface arguments as the result, so the module method accepts it
   * without casts. A presenter with other type arguments would not compile here.
   */
  private Provider<SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor>> presenterProvider;

  public SCAuditCompleteModule_ProvideAuditCompletePresenter$24_6_1_278_PRODReleaseFactory(
      SCAuditCompleteModule module,
      Provider<SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor> get() {
    // The provider is asked on every call, so repeated get calls hand the module whatever
    // presenter the provider returns each time.
    return provideAuditCompletePresenter(module, presenterProvider.get());
  }

  public static ISCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor> provideAuditCompletePresenter(
      SCAuditCompleteModule instance,
      SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor> presenter) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAuditCompletePresenter(presenter));
  }
}
