/*
 * Creates SCModifyItemsPresenter objects for any view type V and interactor type I, drawing the
 * interactor, a SchedulerProvider and a CompositeDisposable from three providers. create stores
 * the providers, and each get call reads all three and builds a new presenter through newInstance.
 * No provider supplies a view, so V only fixes the presenter's type parameter.
 */
package io.peldatia.android.modules.modifyitem.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor;
import io.peldatia.android.modules.modifyitem.view.ISCModifyItemsView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCModifyItemsPresenter_Factory<V extends ISCModifyItemsView, I extends ISCModifyItemsInteractor> implements Factory<SCModifyItemsPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCModifyItemsPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SCModifyItemsPresenter<V, I> get() {
    // A new presenter is built on each call; whether it shares the interactor or the disposable
    // with other presenters depends on what the providers return.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends ISCModifyItemsView, I extends ISCModifyItemsInteractor> SCModifyItemsPresenter_Factory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SCModifyItemsPresenter_Factory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ISCModifyItemsView, I extends ISCModifyItemsInteractor> SCModifyItemsPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCModifyItemsPresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
