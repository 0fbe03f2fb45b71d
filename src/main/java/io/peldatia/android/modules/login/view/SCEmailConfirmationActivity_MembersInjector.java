/*
 * Fills the presenter field of an SCEmailConfirmationActivity object that was created elsewhere.
 * injectMembers asks the stored provider for a presenter and passes it to the static
 * injectPresenter. That method does a plain field write, which compiles only because the field is
 * visible from this package.
 */
package io.peldatia.android.modules.login.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor;
import io.peldatia.android.modules.login.presenter.SCEmailConfirmationPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCEmailConfirmationActivity_MembersInjector implements MembersInjector<SCEmailConfirmationActivity> {
  // Typed with the interface types for the view and interactor, so the presenter it yields fits
  // the activity's mPresenter field.
  private final Provider<SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor>> presenterProvider;

  public SCEmailConfirmationActivity_MembersInjector(
      Provider<SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCEmailConfirmationActivity instance) {
    // The provider is asked again on every injection, so injecting the same activity twice
    // overwrites the field with the second result.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.login.view.SCEmailConfirmationActivity.mPresenter")
  public static void injectPresenter(SCEmailConfirmationActivity instance,
      SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor> presenter) {
    instance.mPresenter = presenter;
  }
}
