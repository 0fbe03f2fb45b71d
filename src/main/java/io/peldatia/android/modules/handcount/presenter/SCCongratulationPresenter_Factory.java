package io.peldatia.android.modules.handcount.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor;
import io.peldatia.android.modules.handcount.view.ISCCongratulationView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCCongratulationPresenter_Factory<V extends ISCCongratulationView, I extends ISCCongratulationInteractor> implements Factory<SCCongratulationPresenter<V, I>> {
  /**
   * Supplies the interactor as type I, which ties the presenter's interactor parameter to whatever
   * this provider yields.
   */
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCCongratulationPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SCCongratulationPresenter<V, I> get() {
    // A new presenter is built on each call, so any sharing of the disposable container comes only
    // from its provider.
    return newInstance(interactorProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCCongratulationView, I extends ISCCongratulationInteractor> SCCongratulationPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // No argument checks here; the values reach the constructor exactly as received.
    return new SCCongratulationPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
