/*
 * Creates SCAuditCompletePresenter instances whose view and interactor types are set by the type
 * parameters V and I. Three providers feed it: one for the interactor of type I, one for the
 * SchedulerProvider and one for the CompositeDisposable. get resolves each of them and passes the
 * results to newInstance, which calls the presenter constructor. V never comes from a provider; it
 * only fixes the presenter's generic type.
 */
package io.peldatia.android.modules.audit.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor;
import io.peldatia.android.modules.audit.view.ISCAuditCompleteView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCAuditCompletePresenter_Factory<V extends ISCAuditCompleteView, I extends ISCAuditCompleteInteractor> implements Factory<SCAuditCompletePresenter<V, I>> {
  /**
   * Typed by the factory's own I, so the interactor handed to the presenter is exactly the type
   * the caller chose.
   */
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCAuditCompletePresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends ISCAuditCompleteView, I extends ISCAuditCompleteInteractor> SCAuditCompletePresenter_Factory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SCAuditCompletePresenter_Factory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
  }

  @Override
  public SCAuditCompletePresenter<V, I> get() {
    // A new presenter is made on every call, each with whatever CompositeDisposable the disposable
    // provider returns.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends ISCAuditCompleteView, I extends ISCAuditCompleteInteractor> SCAuditCompletePresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SCAuditCompletePresenter<>(interactor, schedulerProvider, compositeDisposable);
  }
}
