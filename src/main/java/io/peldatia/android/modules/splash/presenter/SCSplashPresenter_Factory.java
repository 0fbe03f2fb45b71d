/*
 * Builds SCSplashPresenter objects for Dagger. get() pulls an interactor, a SchedulerProvider and
 * a CompositeDisposable from the three stored providers and hands them to newInstance, which calls
 * the presenter constructor. The view type V is never supplied here; it only fixes the generic
 * type of the returned presenter.
 */
package io.peldatia.android.modules.splash.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor;
import io.peldatia.android.modules.splash.view.ISCSplashView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCSplashPresenter_Factory<V extends ISCSplashView, I extends ISCSplashInteractor> implements Factory<SCSplashPresenter<V, I>> {
    /**
     * Each field holds a javax.inject Provider, and nothing is fetched until get() runs. A
     * presenter built by get() therefore holds whatever the providers return at that moment.
     */
    private Provider<I> interactorProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    public SCSplashPresenter_Factory(Provider<I> interactorProvider,
                                     Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SCSplashPresenter<V, I> get() {
        // Arguments are fetched in constructor order: interactor, then scheduler, then disposable
        // container.
        return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * Static entry point that builds a presenter from ready values without any Provider; it does
     * no null checks of its own.
     */
    public static <V extends ISCSplashView, I extends ISCSplashInteractor> SCSplashPresenter<V, I> newInstance(
            I interactor, SchedulerProvider schedulerProvider
            , CompositeDisposable compositeDisposable) {
        return new SCSplashPresenter<V, I>(interactor, schedulerProvider, compositeDisposable);
    }
}
