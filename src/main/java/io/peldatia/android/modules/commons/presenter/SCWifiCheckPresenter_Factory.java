/*
 * Builds SCWifiCheckPresenter instances for Dagger from three Providers that are captured once and
 * read again on every get(). get() resolves the interactor, scheduler provider and composite
 * disposable, then passes them to newInstance, the single place the presenter constructor is
 * called. create and the public constructor give the same factory; newInstance builds a presenter
 * from objects already in hand, without any Provider.
 */
package io.peldatia.android.modules.commons.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor;
import io.peldatia.android.modules.commons.view.ISCWifiCheckView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCWifiCheckPresenter_Factory<V extends ISCWifiCheckView, I extends ISCWifiCheckInteractor>
    implements Factory<SCWifiCheckPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCWifiCheckPresenter_Factory(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Generic so the caller fixes V and I. V is never passed to the constructor and only sets the
   * presenter's view type.
   */
  public static <V extends ISCWifiCheckView, I extends ISCWifiCheckInteractor>
      SCWifiCheckPresenter_Factory<V, I> create(
          Provider<I> interactorProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new SCWifiCheckPresenter_Factory<V, I>(
        interactorProvider, schedulerProvider, disposableProvider);
  }

  @Override
  public SCWifiCheckPresenter<V, I> get() {
    // Arguments are evaluated left to right, so the interactor is resolved first and the
    // disposable last. If one provider throws, the later ones are not asked and no presenter is
    // built. Each call yields a new presenter.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends ISCWifiCheckView, I extends ISCWifiCheckInteractor> SCWifiCheckPresenter<V, I> newInstance(
      I interactor,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCWifiCheckPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
