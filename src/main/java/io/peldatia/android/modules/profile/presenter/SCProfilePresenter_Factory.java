/*
 * Builds SCProfilePresenter objects for view type V and interactor type I. The three providers
 * hold the interactor, a SchedulerProvider and a CompositeDisposable. The public constructor
 * stores them, and get reads all three on each call and passes them to newInstance, so every get
 * creates a new presenter.
 */
package io.peldatia.android.modules.profile.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor;
import io.peldatia.android.modules.profile.view.ISCProfileView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCProfilePresenter_Factory<V extends ISCProfileView, I extends ISCProfileInteractor> implements Factory<SCProfilePresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCProfilePresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SCProfilePresenter<V, I> get() {
    return newInstance(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  /**
   * V cannot be inferred from the arguments because none of them is a view; callers fix it through
   * the target type or explicit type arguments.
   */
  public static <V extends ISCProfileView, I extends ISCProfileInteractor> SCProfilePresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCProfilePresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
