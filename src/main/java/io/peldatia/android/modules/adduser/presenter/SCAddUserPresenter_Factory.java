package io.peldatia.android.modules.adduser.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor;
import io.peldatia.android.modules.adduser.view.ISCAddUserView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAddUserPresenter_Factory<V extends ISCAddUserView, I extends ISCAddUserInteractor> implements Factory<SCAddUserPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * This is read on every get, so whether presenters share one CompositeDisposable depends on what
   * this provider returns. The presenter receives the disposable as given.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCAddUserPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends ISCAddUserView, I extends ISCAddUserInteractor> SCAddUserPresenter_Factory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SCAddUserPresenter_Factory<V, I>(interactorProvider, schedulerProvider, compositeDisposableProvider);
  }

  @Override
  public SCAddUserPresenter<V, I> get() {
    return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCAddUserView, I extends ISCAddUserInteractor> SCAddUserPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SCAddUserPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
