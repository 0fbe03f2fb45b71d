/*
 * Supplies the ISCWalkThroughInteractor binding. get() takes an SCWalkThroughInteractor from its
 * provider and passes it, with the stored SCWalkThroughActivityModule, to
 * provideWalkThroughInteractor. That method returns what the module's method of the same name
 * yields.
 */
package io.peldatia.android.modules.walkthrough;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.walkthrough.interactor.ISCWalkThroughInteractor;
import io.peldatia.android.modules.walkthrough.interactor.SCWalkThroughInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCWalkThroughActivityModule_ProvideWalkThroughInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCWalkThroughInteractor> {
    /**
     * The same module object is used for every get() call.
     */
    private SCWalkThroughActivityModule module;

    private Provider<SCWalkThroughInteractor> interactorProvider;

    public SCWalkThroughActivityModule_ProvideWalkThroughInteractor$24_6_1_278_PRODReleaseFactory(
            SCWalkThroughActivityModule module,
            Provider<SCWalkThroughInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ISCWalkThroughInteractor get() {
        return provideWalkThroughInteractor(module, interactorProvider.get());
    }

    public static ISCWalkThroughInteractor provideWalkThroughInteractor(
            SCWalkThroughActivityModule instance,
            SCWalkThroughInteractor interactor) {
        // Throws a NullPointerException when the module returns null, so code using the interface
        // binding never receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideWalkThroughInteractor(interactor));
    }
}
