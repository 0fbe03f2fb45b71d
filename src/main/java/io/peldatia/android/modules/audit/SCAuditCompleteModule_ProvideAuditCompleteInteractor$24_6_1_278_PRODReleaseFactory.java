/*
 * Binds ISCAuditCompleteInteractor to an implementation. Each get takes a concrete
 * SCAuditCompleteInteractor from interactorProvider and passes it to
 * SCAuditCompleteModule.provideAuditCompleteInteractor. It returns the module's result as the
 * interface type.
 */
package io.peldatia.android.modules.audit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor;
import io.peldatia.android.modules.audit.interactor.SCAuditCompleteInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAuditCompleteModule_ProvideAuditCompleteInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCAuditCompleteInteractor> {
  private SCAuditCompleteModule module;

  private Provider<SCAuditCompleteInteractor> interactorProvider;

  public SCAuditCompleteModule_ProvideAuditCompleteInteractor$24_6_1_278_PRODReleaseFactory(
      SCAuditCompleteModule module, Provider<SCAuditCompleteInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCAuditCompleteInteractor get() {
    return provideAuditCompleteInteractor(module, interactorProvider.get());
  }

  /**
   * This can be called without a factory instance when the module and interactor are already at
   * hand. A null module result throws NullPointerException instead of being returned.
   */
  public static ISCAuditCompleteInteractor provideAuditCompleteInteractor(
      SCAuditCompleteModule instance, SCAuditCompleteInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuditCompleteInteractor(interactor));
  }
}
