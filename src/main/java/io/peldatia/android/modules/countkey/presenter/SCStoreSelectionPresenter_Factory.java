/*
 * Produces SCStoreSelectionPresenter objects on request. Three providers are captured at
 * construction, and every get() asks each of them once, first the interactor, then the
 * SchedulerProvider, then the CompositeDisposable, before forwarding the results to newInstance,
 * which runs the presenter constructor. Because newInstance is static and takes plain objects, it
 * can build a presenter without any provider. The view type V only shapes the returned generic
 * type.
 */
package io.peldatia.android.modules.countkey.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor;
import io.peldatia.android.modules.countkey.view.ISCStoreSelectionView;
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
public final class SCStoreSelectionPresenter_Factory<V extends ISCStoreSelectionView, I extends ISCStoreSelectionInteractor> implements Factory<SCStoreSelectionPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCStoreSelectionPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SCStoreSelectionPresenter<V, I> get() {
    // Every call yields a separate presenter, while the sameness of its arguments across calls
    // rests on the providers.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCStoreSelectionView, I extends ISCStoreSelectionInteractor> SCStoreSelectionPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCStoreSelectionPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
