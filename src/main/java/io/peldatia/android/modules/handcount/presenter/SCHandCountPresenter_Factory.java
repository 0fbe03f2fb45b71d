/*
 * Builds a hand-count presenter from an interactor, a scheduler provider and a
 * CompositeDisposable. It is generic in view type V and interactor type I; no provider supplies V,
 * which only sets the presenter's view type. Each get() pulls one value from each of the three
 * providers and passes them through newInstance to the constructor.
 */
package io.peldatia.android.modules.handcount.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor;
import io.peldatia.android.modules.handcount.view.ISCHandCountView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCHandCountPresenter_Factory<V extends ISCHandCountView, I extends ISCHandCountInteractor> implements Factory<SCHandCountPresenter<V, I>> {
  /**
   * Holds the interactor source typed as I, which fixes the presenter's interactor parameter.
   */
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCHandCountPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SCHandCountPresenter<V, I> get() {
    // Every call creates a separate presenter; a shared CompositeDisposable would only come from a
    // provider that reuses one.
    return newInstance(interactorProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCHandCountView, I extends ISCHandCountInteractor> SCHandCountPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Constructor arguments keep the order interactor, scheduler provider, disposable container.
    return new SCHandCountPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
