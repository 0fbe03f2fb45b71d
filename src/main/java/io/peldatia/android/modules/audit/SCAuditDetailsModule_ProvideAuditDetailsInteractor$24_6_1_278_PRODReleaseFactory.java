/*
 * Binds ISCAuditDetailsInteractor to an implementation. Each get takes a concrete
 * SCAuditDetailsInteractor from interactorProvider and passes it to
 * SCAuditDetailsModule.provideAuditDetailsInteractor. It returns the module's result as the
 * interface type after a null check.
 */
package io.peldatia.android.modules.audit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor;
import io.peldatia.android.modules.audit.interactor.SCAuditDetailsInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAuditDetailsModule_ProvideAuditDetailsInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCAuditDetailsInteractor> {
  private SCAuditDetailsModule module;

  private Provider<SCAuditDetailsInteractor> interactorProvider;

  public SCAuditDetailsModule_ProvideAuditDetailsInteractor$24_6_1_278_PRODReleaseFactory(
      SCAuditDetailsModule module, Provider<SCAuditDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCAuditDetailsInteractor get() {
    return provideAuditDetailsInteractor(module, interactorProvider.get());
  }

  /**
   * This can be called without a factory instance when the module and interactor are at hand. If
   * the module returns null, NullPointerException is thrown instead of a value being returned.
   */
  public static ISCAuditDetailsInteractor provideAuditDetailsInteractor(
      SCAuditDetailsModule instance, SCAuditDetailsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuditDetailsInteractor(interactor));
  }
}
