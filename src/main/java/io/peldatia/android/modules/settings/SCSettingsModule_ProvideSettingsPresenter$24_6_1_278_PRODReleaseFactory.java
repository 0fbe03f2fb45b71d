/*
 * Adapts SCSettingsModule's provideSettingsPresenter method into a Dagger Factory for
 * ISCSettingsPresenter, with its view type fixed to ISCSettingsView and its interactor type to
 * ISCSettingsInteractor. get() takes a concrete SCSettingsPresenter from its provider, hands it to
 * the module and returns what the module gives back. Preconditions.checkNotNullFromProvides stops
 * a null result from being injected.
 */
package io.peldatia.android.modules.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor;
import io.peldatia.android.modules.settings.presenter.ISCSettingsPresenter;
import io.peldatia.android.modules.settings.presenter.SCSettingsPresenter;
import io.peldatia.android.modules.settings.view.ISCSettingsView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCSettingsModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>> {
    private SCSettingsModule module;

    /**
     * The concrete presenter's type arguments must match those of the interface this factory
     * returns.
     */
    private Provider<SCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>> presenterProvider;

    public SCSettingsModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory(
            SCSettingsModule module,
            Provider<SCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor> get() {
        // The module is the same object on every call, and only the presenter provider is queried
        // each time.
        return provideSettingsPresenter(module, presenterProvider.get());
    }

    public static ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor> provideSettingsPresenter(
            SCSettingsModule instance, SCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor> presenter) {
        // The module's return value is checked for null before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter(presenter));
    }
}
