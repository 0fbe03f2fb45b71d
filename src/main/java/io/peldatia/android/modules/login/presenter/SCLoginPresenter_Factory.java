/*
 * Supplies SCLoginPresenter instances, generic over a view type V and an interactor type I, from
 * providers for the interactor, the SchedulerProvider and the RxJava CompositeDisposable. The
 * constructor only stores those providers. get resolves all three and passes them to newInstance,
 * which is the only place here that calls the presenter constructor.
 */
package io.peldatia.android.modules.login.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCLoginInteractor;
import io.peldatia.android.modules.login.view.ISCLoginView;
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
public final class SCLoginPresenter_Factory<V extends ISCLoginView, I extends ISCLoginInteractor> implements Factory<SCLoginPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCLoginPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SCLoginPresenter<V, I> get() {
    // The providers are consulted left to right on each call, so a failure in the interactor
    // provider stops the scheduler and disposable providers from being asked at all.
    return newInstance(interactorProvider.get(), schedulerProviderProvider.get(), disposableProvider.get());
  }

  public static <V extends ISCLoginView, I extends ISCLoginInteractor> SCLoginPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCLoginPresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
