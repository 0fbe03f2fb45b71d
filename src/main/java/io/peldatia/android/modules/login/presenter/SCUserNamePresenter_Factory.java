/*
 * Supplies SCUserNamePresenter instances typed by a view V and an interactor I. It keeps providers
 * for the interactor, the SchedulerProvider and the RxJava CompositeDisposable, and resolves them
 * only when get runs. get forwards the three values to newInstance, which calls the presenter
 * constructor. The static create builds the factory with the same type arguments.
 */
package io.peldatia.android.modules.login.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor;
import io.peldatia.android.modules.login.view.ISCUserNameView;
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
public final class SCUserNamePresenter_Factory<V extends ISCUserNameView, I extends ISCUserNameInteractor> implements Factory<SCUserNamePresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCUserNamePresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends ISCUserNameView, I extends ISCUserNameInteractor> SCUserNamePresenter_Factory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SCUserNamePresenter_Factory<V, I>(interactorProvider, schedulerProviderProvider, disposableProvider);
  }

  @Override
  public SCUserNamePresenter<V, I> get() {
    // A new presenter is built on every call from whatever the three providers return at that
    // moment, asked in the order interactor, scheduler provider, disposable.
    return newInstance(interactorProvider.get(), schedulerProviderProvider.get(), disposableProvider.get());
  }

  public static <V extends ISCUserNameView, I extends ISCUserNameInteractor> SCUserNamePresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCUserNamePresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
