/*
 * Supplies the quick sign-in interactor as ISCQuickSignInInteractor. get pulls a concrete
 * SCQuickSignInInteractor from interactorProvider and routes it through the module's
 * provideInteractor, returning only a non-null result. Construction just stores the module and
 * provider, and nothing is fetched until get runs.
 */
package io.peldatia.android.modules.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor;
import io.peldatia.android.modules.login.interactor.SCQuickSignInInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCQuickSignInActivityModule_ProvideQuickSignInInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCQuickSignInInteractor> {
  private SCQuickSignInActivityModule module;

  private Provider<SCQuickSignInInteractor> interactorProvider;

  public SCQuickSignInActivityModule_ProvideQuickSignInInteractor$24_6_1_278_PRODReleaseFactory(
      SCQuickSignInActivityModule module, Provider<SCQuickSignInInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCQuickSignInInteractor get() {
    return provideQuickSignInInteractor(module, interactorProvider.get());
  }

  public static ISCQuickSignInInteractor provideQuickSignInInteractor(
      SCQuickSignInActivityModule instance, SCQuickSignInInteractor interactor) {
    // If provideInteractor returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
