/*
 * Builds badge-screen presenters through Dagger. get() reads the three stored providers and passes
 * their values to the static newInstance, which calls the SCBadgesPresenter constructor. Because
 * newInstance is static, it can also be called directly with dependencies the caller already has.
 * Each get() queries every provider again, so whether presenters share an interactor or a
 * disposable container depends on how those providers are scoped.
 */
package io.peldatia.android.modules.badges.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor;
import io.peldatia.android.modules.badges.view.ISCBadgesView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCBadgesPresenter_Factory<V extends ISCBadgesView, I extends ISCBadgesInteractor>
    implements Factory<SCBadgesPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> disposableProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public SCBadgesPresenter_Factory(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends ISCBadgesView, I extends ISCBadgesInteractor>
      SCBadgesPresenter<V, I> newInstance(
          I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCBadgesPresenter<>(interactor, schedulerProvider, disposable);
  }

  @Override
  public SCBadgesPresenter<V, I> get() {
    // Java evaluates arguments left to right, so the interactor is obtained before the scheduler
    // provider and the disposable container; if an earlier provider throws, the later ones are
    // never asked.
    return newInstance(
        interactorProvider.get(), schedulerProviderProvider.get(), disposableProvider.get());
  }
}
