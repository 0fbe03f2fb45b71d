/*
 * Produces the email-confirmation presenter, typed by ISCEmailConfirmationView and
 * ISCEmailConfirmationInteractor. get fetches a concrete SCEmailConfirmationPresenter from
 * presenterProvider and lets the module's providePresenter return it as the interface type. A null
 * result is rejected. The module instance and provider are held for the factory's lifetime and
 * consulted on every get.
 */
package io.peldatia.android.modules.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor;
import io.peldatia.android.modules.login.presenter.ISCEmailConfirmationPresenter;
import io.peldatia.android.modules.login.presenter.SCEmailConfirmationPresenter;
import io.peldatia.android.modules.login.view.ISCEmailConfirmationView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCEmailConfirmationActivityModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor>> {
  private SCEmailConfirmationActivityModule module;

  /**
   * Holds the concrete presenter binding. Its generic arguments must line up with the interface
   * returned by get, or the module call will not compile.
   */
  private Provider<SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor>> presenterProvider;

  public SCEmailConfirmationActivityModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory(
      SCEmailConfirmationActivityModule module,
      Provider<SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor> get(
      ) {
    return provideEmailConfirmationPresenter(module, presenterProvider.get());
  }

  public static ISCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor> provideEmailConfirmationPresenter(
      SCEmailConfirmationActivityModule instance,
      SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor> presenter) {
    // A null from providePresenter raises a NullPointerException here instead of reaching the
    // activity that receives the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
