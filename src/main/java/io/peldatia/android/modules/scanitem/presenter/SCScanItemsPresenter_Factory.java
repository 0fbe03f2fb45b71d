package io.peldatia.android.modules.scanitem.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor;
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsPresenter_Factory<V extends ISCScanItemsView, I extends ISCScanItemsInteractor> implements Factory<SCScanItemsPresenter<V, I>> {
    /**
     * This field is typed by I, so the same factory serves any ISCScanItemsInteractor subtype the
     * binding supplies.
     */
    private Provider<I> interactorProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    public SCScanItemsPresenter_Factory(
            Provider<I> interactorProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SCScanItemsPresenter<V, I> get() {
        // If the CompositeDisposable provider is unscoped, each presenter receives its own
        // disposable container.
        return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends ISCScanItemsView, I extends ISCScanItemsInteractor> SCScanItemsPresenter<V, I>
    newInstance(I interactor, SchedulerProvider schedulerProvider,
                CompositeDisposable compositeDisposable) {
        return new SCScanItemsPresenter<>(interactor, schedulerProvider, compositeDisposable);
    }
}
