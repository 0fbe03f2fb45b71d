/*
 * Creates SCAuditDetailsPresenter instances parameterised by a details view type V and an
 * interactor type I. Its providers supply the interactor, the SchedulerProvider and the
 * CompositeDisposable. get resolves all three and passes them to newInstance, which calls the
 * presenter constructor.
 */
package io.peldatia.android.modules.audit.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor;
import io.peldatia.android.modules.audit.view.ISCAuditDetailsView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCAuditDetailsPresenter_Factory<V extends ISCAuditDetailsView, I extends ISCAuditDetailsInteractor> implements Factory<SCAuditDetailsPresenter<V, I>> {
  /**
   * Provider of the caller-chosen interactor type I, resolved only when get runs.
   */
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCAuditDetailsPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SCAuditDetailsPresenter<V, I> get() {
    // The three providers are resolved in argument order each time, so every get yields a new
    // presenter.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  /**
   * Usable without the factory by a caller holding all three values. Because V is taken from the
   * return type, the same arguments can produce presenters for different view types.
   */
  public static <V extends ISCAuditDetailsView, I extends ISCAuditDetailsInteractor> SCAuditDetailsPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SCAuditDetailsPresenter<>(interactor, schedulerProvider, compositeDisposable);
  }
}
