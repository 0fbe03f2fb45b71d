/*
 * Builds SCConfirmInventoryPresenter objects for the dependency graph. The constructor keeps three
 * providers, and each get() pulls one interactor, one SchedulerProvider and one
 * CompositeDisposable from them, in that order, and hands them to newInstance, which calls the
 * presenter constructor. The static newInstance can also be called directly with ready-made
 * arguments, so no providers are needed. The view type V is never passed as a value; it only fixes
 * the generic type of the returned presenter.
 */
package io.peldatia.android.modules.countkey.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor;
import io.peldatia.android.modules.countkey.view.ISCConfirmInventoryView;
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
public final class SCConfirmInventoryPresenter_Factory<V extends ISCConfirmInventoryView, I extends ISCConfirmInventoryInteractor> implements Factory<SCConfirmInventoryPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCConfirmInventoryPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SCConfirmInventoryPresenter<V, I> get() {
    // Each call constructs a new presenter, but whether its three arguments are new or shared
    // objects depends on what the providers return.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCConfirmInventoryView, I extends ISCConfirmInventoryInteractor> SCConfirmInventoryPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCConfirmInventoryPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
