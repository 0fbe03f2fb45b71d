/*
 * Adapts SCAppearanceModule's provideAppearancePresenter method into a Dagger Factory for
 * ISCAppearancePresenter, with the view type fixed to ISCAppearanceView and the interactor type to
 * ISCAppearanceInteractor. get() takes a concrete SCAppearancePresenter from its provider and
 * hands it to the module, which returns the object exposed under the interface.
 * Preconditions.checkNotNullFromProvides rejects a null result before it reaches any injection
 * site.
 */
package io.peldatia.android.modules.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor;
import io.peldatia.android.modules.settings.presenter.ISCAppearancePresenter;
import io.peldatia.android.modules.settings.presenter.SCAppearancePresenter;
import io.peldatia.android.modules.settings.view.ISCAppearanceView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAppearanceModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>> {
    private SCAppearanceModule module;

    /**
     * The concrete presenter's type arguments must match the interface type this factory returns.
     */
    private Provider<SCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>> presenterProvider;

    public SCAppearanceModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory(
            SCAppearanceModule module,
            Provider<SCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor> get() {
        // The module object stays the same across calls, so any variation between results comes
        // from the presenter provider.
        return provideSettingsPresenter(module, presenterProvider.get());
    }

    public static ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor> provideSettingsPresenter(
            SCAppearanceModule instance,
            SCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor> presenter) {
        // The static method is named provideSettingsPresenter but calls the module's
        // provideAppearancePresenter.
        return Preconditions.checkNotNullFromProvides(instance.provideAppearancePresenter(presenter));
    }
}
