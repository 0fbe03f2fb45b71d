/*
 * Creates SCCountKeyPresenter objects. The factory stores providers for the interactor, the
 * SchedulerProvider and the CompositeDisposable; each get() reads one value from each provider and
 * passes them to the static newInstance, which invokes the presenter constructor with them in that
 * order. Code that already holds the three objects can call newInstance itself and bypass the
 * providers. V is bound only by the caller's declared type and is not handed to the constructor.
 */
package io.peldatia.android.modules.countkey.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor;
import io.peldatia.android.modules.countkey.view.ISCCountKeyView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCCountKeyPresenter_Factory<V extends ISCCountKeyView, I extends ISCCountKeyInteractor> implements Factory<SCCountKeyPresenter<V, I>> {
  private Provider<I> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public SCCountKeyPresenter_Factory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SCCountKeyPresenter<V, I> get() {
    // A fresh presenter results from every call, because newInstance uses new; the providers
    // decide whether the dependencies inside it are shared.
    return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISCCountKeyView, I extends ISCCountKeyInteractor> SCCountKeyPresenter<V, I> newInstance(
      I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SCCountKeyPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
  }
}
