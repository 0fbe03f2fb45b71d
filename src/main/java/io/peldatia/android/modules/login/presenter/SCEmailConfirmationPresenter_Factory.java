package io.peldatia.android.modules.login.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor;
import io.peldatia.android.modules.login.view.ISCEmailConfirmationView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCEmailConfirmationPresenter_Factory<V extends ISCEmailConfirmationView, I extends ISCEmailConfirmationInteractor> implements Factory<SCEmailConfirmationPresenter<V, I>> {
  // The provider is typed by I, so the interactor it yields already matches the presenter's
  // declared interactor type. V appears in none of the inputs and only fixes the presenter's
  // declared view type.
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCEmailConfirmationPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.disposableProvider = disposableProvider;
  }

  // The type arguments are inferred or given at the call site and simply carried into the new
  // factory; no provider is touched here.
  public static <V extends ISCEmailConfirmationView, I extends ISCEmailConfirmationInteractor> SCEmailConfirmationPresenter_Factory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SCEmailConfirmationPresenter_Factory<V, I>(interactorProvider, schedulerProviderProvider, disposableProvider);
  }

  @Override
  public SCEmailConfirmationPresenter<V, I> get() {
    // Each call asks the providers in order (interactor, scheduler provider, disposable) and
    // builds a new presenter around their values.
    return newInstance(interactorProvider.get(), schedulerProviderProvider.get(), disposableProvider.get());
  }

  public static <V extends ISCEmailConfirmationView, I extends ISCEmailConfirmationInteractor> SCEmailConfirmationPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCEmailConfirmationPresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
