/*
 * Produces the email-confirmation interactor as ISCEmailConfirmationInteractor. get takes a
 * concrete SCEmailConfirmationInteractor from interactorProvider, passes it to the module's
 * provideInteractor and returns the null-checked result. Although the class name says Login, the
 * method it wraps is provideEmailConfirmationInteractor.
 */
package io.peldatia.android.modules.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor;
import io.peldatia.android.modules.login.interactor.SCEmailConfirmationInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCEmailConfirmationActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCEmailConfirmationInteractor> {
  private SCEmailConfirmationActivityModule module;

  private Provider<SCEmailConfirmationInteractor> interactorProvider;

  public SCEmailConfirmationActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory(
      SCEmailConfirmationActivityModule module,
      Provider<SCEmailConfirmationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCEmailConfirmationInteractor get() {
    // Each call obtains an interactor from the provider first, so a failure inside that provider
    // surfaces here before the module is consulted.
    return provideEmailConfirmationInteractor(module, interactorProvider.get());
  }

  public static ISCEmailConfirmationInteractor provideEmailConfirmationInteractor(
      SCEmailConfirmationActivityModule instance,
      SCEmailConfirmationInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
