/*
 * Supplies the login interactor as ISCLoginInteractor. get draws a concrete SCLoginInteractor from
 * interactorProvider and passes it to the module's provideInteractor, returning that result only
 * when it is non-null.
 */
package io.peldatia.android.modules.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCLoginInteractor;
import io.peldatia.android.modules.login.interactor.SCLoginInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCLoginActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCLoginInteractor> {
  private SCLoginActivityModule module;

  private Provider<SCLoginInteractor> interactorProvider;

  public SCLoginActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory(
      SCLoginActivityModule module, Provider<SCLoginInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCLoginInteractor get() {
    return provideLoginInteractor(module, interactorProvider.get());
  }

  public static ISCLoginInteractor provideLoginInteractor(SCLoginActivityModule instance,
      SCLoginInteractor interactor) {
    // Callers that already hold an interactor can use this static method directly, and it applies
    // the same null check that get relies on.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
