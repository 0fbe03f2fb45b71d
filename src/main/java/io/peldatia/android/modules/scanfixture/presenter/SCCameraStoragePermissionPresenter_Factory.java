/*
 * Builds SCCameraStoragePermissionPresenter objects for Dagger from three providers: an interactor
 * of type I, a SchedulerProvider and a CompositeDisposable. get() fetches one value from each and
 * passes them to a new presenter, and newInstance builds a presenter from values directly. The
 * type parameter V appears only in the result type, so no view object is supplied here.
 */
package io.peldatia.android.modules.scanfixture.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor;
import io.peldatia.android.modules.scanfixture.view.ISCCameraStoragePermissionView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCameraStoragePermissionPresenter_Factory<V extends ISCCameraStoragePermissionView, I extends ISCCameraStoragePermissionInteractor> implements Factory<SCCameraStoragePermissionPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCCameraStoragePermissionPresenter_Factory(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Builds a new presenter on each call; the CompositeDisposable it receives is whatever the
   * provider returns, so separate presenters share one only if that provider returns the same
   * object.
   */
  @Override
  public SCCameraStoragePermissionPresenter<V, I> get() {
    return new SCCameraStoragePermissionPresenter<>(
        interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCCameraStoragePermissionView, I extends ISCCameraStoragePermissionInteractor> SCCameraStoragePermissionPresenter<V, I> newInstance(
      I interactor,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCCameraStoragePermissionPresenter<>(
        interactor, schedulerProvider, compositeDisposable);
  }
}
