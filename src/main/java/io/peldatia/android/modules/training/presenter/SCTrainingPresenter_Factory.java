/*
 * Builds SCTrainingPresenter objects. get() draws an interactor of type I, a SchedulerProvider and
 * a CompositeDisposable from the stored providers and passes them to newInstance, which calls the
 * presenter constructor. The view type V appears only in the generic signature; no view is
 * supplied at construction.
 */
package io.peldatia.android.modules.training.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor;
import io.peldatia.android.modules.training.view.ISCTrainingView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCTrainingPresenter_Factory<V extends ISCTrainingView, I extends ISCTrainingInteractor>
        implements Factory<SCTrainingPresenter<V, I>> {
  /**
   * The interactor provider is typed by I, so the factory can feed in any ISCTrainingInteractor
   * subtype that the binding chooses.
   */
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCTrainingPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SCTrainingPresenter<V, I> get() {
    // Each call makes a new presenter, using the CompositeDisposable its provider returns at that
    // moment.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCTrainingView, I extends ISCTrainingInteractor> SCTrainingPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCTrainingPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
