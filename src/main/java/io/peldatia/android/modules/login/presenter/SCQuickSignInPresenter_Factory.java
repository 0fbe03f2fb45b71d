/*
 * Supplies SCQuickSignInPresenter instances typed by a view V and an interactor I. It stores
 * providers for the interactor, the SchedulerProvider and the RxJava CompositeDisposable without
 * resolving them. get pulls one value from each and hands them to the static newInstance, which
 * builds the presenter. create is a static shortcut for the constructor that keeps the same type
 * arguments.
 */
package io.peldatia.android.modules.login.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor;
import io.peldatia.android.modules.login.view.ISCQuickSignInView;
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
public final class SCQuickSignInPresenter_Factory<V extends ISCQuickSignInView, I extends ISCQuickSignInInteractor> implements Factory<SCQuickSignInPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCQuickSignInPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends ISCQuickSignInView, I extends ISCQuickSignInInteractor> SCQuickSignInPresenter_Factory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SCQuickSignInPresenter_Factory<V, I>(interactorProvider, schedulerProviderProvider, disposableProvider);
  }

  @Override
  public SCQuickSignInPresenter<V, I> get() {
    return newInstance(interactorProvider.get(), schedulerProviderProvider.get(), disposableProvider.get());
  }

  // The parameter order (interactor, scheduler provider, disposable) mirrors the
  // SCQuickSignInPresenter constructor, and get passes its provider values in exactly this order.
  public static <V extends ISCQuickSignInView, I extends ISCQuickSignInInteractor> SCQuickSignInPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCQuickSignInPresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
