/*
 * Builds SCAppearancePresenter objects from three providers: the interactor of type I, a
 * SchedulerProvider and a CompositeDisposable. get resolves all three in that order on each call
 * and passes them to newInstance, which creates a new presenter. The view type V is only a type
 * argument here, and no view value is supplied at construction.
 */
package io.peldatia.android.modules.settings.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor;
import io.peldatia.android.modules.settings.view.ISCAppearanceView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAppearancePresenter_Factory<V extends ISCAppearanceView, I extends ISCAppearanceInteractor> implements Factory<SCAppearancePresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> disposableProvider;

  /**
   * Only stores the three providers; nothing is resolved until get runs.
   */
  public SCAppearancePresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SCAppearancePresenter<V, I> get() {
    // Each call yields a separate presenter, even when the providers return shared objects.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends ISCAppearanceView, I extends ISCAppearanceInteractor> SCAppearancePresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCAppearancePresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
