/*
 * Produces SCScanFixturePresenter objects from an interactor, a SchedulerProvider and a
 * CompositeDisposable, each taken from its own provider. The constructor captures the three
 * providers. get() resolves them and builds a new presenter on each call, and newInstance builds
 * one from given values. V is carried only in the presenter's type; no view is passed in.
 */
package io.peldatia.android.modules.scanfixture.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor;
import io.peldatia.android.modules.scanfixture.view.ISCScanFixtureView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanFixturePresenter_Factory<V extends ISCScanFixtureView, I extends ISCScanFixtureInteractor> implements Factory<SCScanFixturePresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCScanFixturePresenter_Factory(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call yields a distinct presenter; reuse across calls has to come from outside this class.
   */
  @Override
  public SCScanFixturePresenter<V, I> get() {
    return new SCScanFixturePresenter<>(
        interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCScanFixtureView, I extends ISCScanFixtureInteractor> SCScanFixturePresenter<V, I> newInstance(
      I interactor,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCScanFixturePresenter<>(interactor, schedulerProvider, compositeDisposable);
  }
}
