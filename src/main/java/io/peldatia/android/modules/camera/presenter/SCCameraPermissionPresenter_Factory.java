/*
 * Produces camera-permission presenters that are generic in view type V and interactor type I. A
 * factory built by create or by the constructor holds three providers. get() resolves them and
 * forwards the values to newInstance, which calls the SCCameraPermissionPresenter constructor. V
 * is never passed as an argument; it only fixes the presenter's type parameter, so the same code
 * serves any view that implements ISCCameraPermissionView.
 */
package io.peldatia.android.modules.camera.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor;
import io.peldatia.android.modules.camera.view.ISCCameraPermissionView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCameraPermissionPresenter_Factory<
        V extends ISCCameraPermissionView, I extends ISCCameraPermissionInteractor>
    implements Factory<SCCameraPermissionPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> disposableProvider;

  public SCCameraPermissionPresenter_Factory(
      Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Type arguments are inferred at the call site from the target type or from the interactor
   * provider's type.
   */
  public static <V extends ISCCameraPermissionView, I extends ISCCameraPermissionInteractor>
      SCCameraPermissionPresenter_Factory<V, I> create(
          Provider<I> interactorProvider,
          Provider<SchedulerProvider> schedulerProviderProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new SCCameraPermissionPresenter_Factory<>(
        interactorProvider, schedulerProviderProvider, disposableProvider);
  }

  public static <V extends ISCCameraPermissionView, I extends ISCCameraPermissionInteractor>
      SCCameraPermissionPresenter<V, I> newInstance(
          I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    // The diamond infers <V, I> from the declared return type.
    return new SCCameraPermissionPresenter<>(interactor, schedulerProvider, disposable);
  }

  @Override
  public SCCameraPermissionPresenter<V, I> get() {
    // Each call resolves the providers again and builds a new presenter, so two get() calls never
    // return the same presenter object.
    return newInstance(
        interactorProvider.get(), schedulerProviderProvider.get(), disposableProvider.get());
  }
}
