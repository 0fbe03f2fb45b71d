/*
 * Builds a bummer presenter from an interactor, a scheduler provider and a CompositeDisposable.
 * The class is generic in the view type V and interactor type I; V is only carried into the
 * presenter's type, since no provider supplies a view. Each get() pulls one value from every
 * provider and passes them to newInstance.
 */
package io.peldatia.android.modules.handcount.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor;
import io.peldatia.android.modules.handcount.view.ISCBummerView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCBummerPresenter_Factory<V extends ISCBummerView, I extends ISCBummerInteractor> implements Factory<SCBummerPresenter<V, I>> {
  /**
   * Typed as I, so the interactor's concrete type fixes the presenter's second type parameter.
   */
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCBummerPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SCBummerPresenter<V, I> get() {
    // Every call builds a new presenter; whether it gets a new CompositeDisposable depends on how
    // that provider is bound.
    return newInstance(interactorProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCBummerView, I extends ISCBummerInteractor> SCBummerPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Arguments go to the constructor in order: interactor, scheduler provider, disposable
    // container.
    return new SCBummerPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
