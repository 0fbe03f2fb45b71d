/*
 * Supplies the ISCTrainingInteractor binding by delegating to SCTrainingModule. get() takes an
 * SCTrainingInteractor from its provider and passes it, with the stored module instance, to
 * provideTrainingInteractor. That method calls the module's method of the same name and rejects a
 * null result.
 */
package io.peldatia.android.modules.training;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor;
import io.peldatia.android.modules.training.interactor.SCTrainingInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCTrainingModule_ProvideTrainingInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCTrainingInteractor> {
    /**
     * Module object whose provideTrainingInteractor method decides which object is returned for
     * the interface; the same instance serves every get() call.
     */
    private SCTrainingModule module;

    private Provider<SCTrainingInteractor> interactorProvider;

    public SCTrainingModule_ProvideTrainingInteractor$24_6_1_278_PRODReleaseFactory(SCTrainingModule module,
                                                                                    Provider<SCTrainingInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ISCTrainingInteractor get() {
        return provideTrainingInteractor(module, interactorProvider.get());
    }

    public static ISCTrainingInteractor provideTrainingInteractor(SCTrainingModule instance,
                                                                       SCTrainingInteractor interactor) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null never reaches code that asks for the interface.
        return Preconditions.checkNotNullFromProvides(instance.provideTrainingInteractor(interactor));
    }
}
