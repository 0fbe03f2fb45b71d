package io.peldatia.android.modules.scanitem.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor;
import io.peldatia.android.modules.scanitem.view.ISCScanItemsSettingsView;
import io.peldatia.android.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsSettingsPresenter_Factory<V extends ISCScanItemsSettingsView, I extends ISCScanItemsSettingsInteractor>
        implements Factory<SCScanItemsSettingsPresenter<V, I>> {
    /**
     * Because this field is typed by I, a binding can supply any ISCScanItemsSettingsInteractor
     * subtype.
     */
    private Provider<I> interactorProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    public SCScanItemsSettingsPresenter_Factory(
            Provider<I> interactorProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SCScanItemsSettingsPresenter<V, I> get() {
        // Arguments are passed in the order interactor, scheduler provider, disposable container,
        // matching the presenter constructor.
        return newInstance(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends ISCScanItemsSettingsView, I extends ISCScanItemsSettingsInteractor>
    SCScanItemsSettingsPresenter<V, I> newInstance(I interactor, SchedulerProvider schedulerProvider,
                                                   CompositeDisposable compositeDisposable) {
        return new SCScanItemsSettingsPresenter<>(interactor, schedulerProvider, compositeDisposable);
    }
}
