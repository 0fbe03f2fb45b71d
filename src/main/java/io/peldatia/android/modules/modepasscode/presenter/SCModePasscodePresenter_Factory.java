/*
 * Builds SCModePasscodePresenter instances that are generic over a view type V and an interactor
 * type I. get() resolves the interactor, a SchedulerProvider and a CompositeDisposable from their
 * providers and passes them, in that order, to the presenter constructor. create() and the
 * constructor only capture the providers. newSCModePasscodePresenter does the same from ready-made
 * arguments.
 */
package io.peldatia.android.modules.modepasscode.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor;
import io.peldatia.android.modules.modepasscode.view.ISCModePasscodeView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCModePasscodePresenter_Factory<V extends ISCModePasscodeView, I extends ISCModePasscodeInteractor> implements Factory<SCModePasscodePresenter<V, I>> {
  /**
   * Typed by I, so the presenter receives whatever concrete interactor type this factory was
   * created with.
   */
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Resolved once per presenter; whether each presenter gets its own CompositeDisposable depends
   * on how this provider is bound.
   */
  private Provider<CompositeDisposable> disposableProvider;

  public SCModePasscodePresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends ISCModePasscodeView, I extends ISCModePasscodeInteractor> SCModePasscodePresenter_Factory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SCModePasscodePresenter_Factory<V, I>(interactorProvider, schedulerProviderProvider, disposableProvider);
  }

  @Override
  public SCModePasscodePresenter<V, I> get() {
    // Nothing is cached, so every call constructs a new presenter.
    return new SCModePasscodePresenter<V, I>(
        interactorProvider.get(), schedulerProviderProvider.get(), disposableProvider.get());
  }

  public static <V extends ISCModePasscodeView, I extends ISCModePasscodeInteractor> SCModePasscodePresenter<V, I> newSCModePasscodePresenter(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SCModePasscodePresenter<V, I>(interactor, schedulerProvider, disposable);
  }
}
