/*
 * Builds SCDashboardPresenter objects. The three providers passed in are stored, and every get()
 * pulls an interactor of type I, a SchedulerProvider and a CompositeDisposable, in that order, and
 * hands them to newInstance, which runs the presenter constructor. Callers that already hold these
 * objects can use the static newInstance directly. The view type V is not given to the constructor
 * and only fixes the generic type of the result.
 */
package io.peldatia.android.modules.dashboard.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor;
import io.peldatia.android.modules.dashboard.view.ISCDashboardView;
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
public final class SCDashboardPresenter_Factory<V extends ISCDashboardView, I extends ISCDashboardInteractor> implements Factory<SCDashboardPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCDashboardPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SCDashboardPresenter<V, I> get() {
    // A new presenter comes out of each call; whether it shares its interactor, scheduler source
    // or disposable container with earlier presenters depends on what the providers return.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCDashboardView, I extends ISCDashboardInteractor> SCDashboardPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCDashboardPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
