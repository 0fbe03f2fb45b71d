/*
 * Builds SCSettingsPresenter objects from providers for the interactor of type I, a
 * SchedulerProvider and a CompositeDisposable. The factory is made through the constructor or the
 * static create method, and either one only records the providers. get resolves the three
 * providers in order and passes the results to newInstance, which constructs the presenter. V
 * never appears in any argument and only fixes the presenter's declared view type.
 */
package io.peldatia.android.modules.settings.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor;
import io.peldatia.android.modules.settings.view.ISCSettingsView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCSettingsPresenter_Factory<V extends ISCSettingsView, I extends ISCSettingsInteractor> implements Factory<SCSettingsPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> disposableProvider;

  /**
   * Keeps the providers unresolved until get is called.
   */
  public SCSettingsPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends ISCSettingsView, I extends ISCSettingsInteractor> SCSettingsPresenter_Factory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SCSettingsPresenter_Factory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
  }

  @Override
  public SCSettingsPresenter<V, I> get() {
    // Every call pulls a new value from each of the three providers and returns a new presenter.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  /**
   * Direct construction path that needs no providers, with arguments in constructor order.
   */
  public static <V extends ISCSettingsView, I extends ISCSettingsInteractor> SCSettingsPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCSettingsPresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
