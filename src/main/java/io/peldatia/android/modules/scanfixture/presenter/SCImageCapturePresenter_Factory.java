/*
 * Supplies SCImageCapturePresenter objects built from an interactor provider, a scheduler provider
 * and a CompositeDisposable provider. A factory comes from the constructor or from the generic
 * create method. get() then resolves the three providers in order and constructs a new presenter
 * each time, and newInstance constructs one from already resolved values.
 */
package io.peldatia.android.modules.scanfixture.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor;
import io.peldatia.android.modules.scanfixture.view.ISCImageCaptureView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCImageCapturePresenter_Factory<V extends ISCImageCaptureView, I extends ISCImageCaptureInteractor> implements Factory<SCImageCapturePresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCImageCapturePresenter_Factory(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static generic form of the constructor: the argument types fix I, while V is fixed only by the
   * expected return type, since no argument mentions it.
   */
  public static <V extends ISCImageCaptureView, I extends ISCImageCaptureInteractor> SCImageCapturePresenter_Factory<V, I> create(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SCImageCapturePresenter_Factory<>(interactorProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Arguments are evaluated left to right, so the interactor is resolved before the scheduler and
   * the disposable container.
   */
  @Override
  public SCImageCapturePresenter<V, I> get() {
    return new SCImageCapturePresenter<>(
        interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCImageCaptureView, I extends ISCImageCaptureInteractor> SCImageCapturePresenter<V, I> newInstance(
      I interactor,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCImageCapturePresenter<>(interactor, schedulerProvider, compositeDisposable);
  }
}
