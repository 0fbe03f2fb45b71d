/*
 * Adapts SCSettingsModule's provideSettingsInteractor method into a Dagger Factory for
 * ISCSettingsInteractor. get() takes a concrete SCSettingsInteractor from its provider and passes
 * it through the module method. Preconditions.checkNotNullFromProvides then checks the returned
 * object, so a null from the module fails at get().
 */
package io.peldatia.android.modules.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor;
import io.peldatia.android.modules.settings.interactor.SCSettingsInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCSettingsModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCSettingsInteractor> {
    /**
     * The module is held because its provide method is an instance method called on every get().
     */
    private SCSettingsModule module;

    private Provider<SCSettingsInteractor> interactorProvider;

    public SCSettingsModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory(
            SCSettingsModule module, Provider<SCSettingsInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ISCSettingsInteractor get() {
        return provideSettingsInteractor(module, interactorProvider.get());
    }

    public static ISCSettingsInteractor provideSettingsInteractor(
            SCSettingsModule instance, SCSettingsInteractor interactor) {
        // The module decides which object is returned under the interface type, and this method
        // only forwards the call and checks the result.
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsInteractor(interactor));
    }
}
