/*
 * Adapts SCAppearanceModule's provideAppearanceInteractor method into a Dagger Factory for
 * ISCAppearanceInteractor. get() takes a concrete SCAppearanceInteractor from its provider and
 * passes it through the module method, which decides what object is exposed under the interface
 * type. The result goes through Preconditions.checkNotNullFromProvides, so a null from the module
 * fails at this point rather than being injected.
 */
package io.peldatia.android.modules.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor;
import io.peldatia.android.modules.settings.interactor.SCAppearanceInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAppearanceModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCAppearanceInteractor> {
    /**
     * The module instance is kept because provideAppearanceInteractor is an instance method called
     * on every get().
     */
    private SCAppearanceModule module;

    private Provider<SCAppearanceInteractor> interactorProvider;

    public SCAppearanceModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory(
            SCAppearanceModule module, Provider<SCAppearanceInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ISCAppearanceInteractor get() {
        return provideSettingsInteractor(module, interactorProvider.get());
    }

    public static ISCAppearanceInteractor provideSettingsInteractor(
            SCAppearanceModule instance, SCAppearanceInteractor interactor) {
        // The static method is named provideSettingsInteractor but calls the module's
        // provideAppearanceInteractor.
        return Preconditions.checkNotNullFromProvides(instance.provideAppearanceInteractor(interactor));
    }
}
