/*
 * Supplies the ISCTrainingPresenter binding, typed with ISCTrainingView and ISCTrainingInteractor,
 * through SCTrainingModule. get() obtains a concrete SCTrainingPresenter from its provider.
 * proxyProvideTrainingPresenter then passes it to the module's provideTrainingPresenter and
 * returns the result after a null check. The module instance is kept for all calls, while the
 * presenter comes from the provider on each call.
 */
package io.peldatia.android.modules.training;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor;
import io.peldatia.android.modules.training.presenter.ISCTrainingPresenter;
import io.peldatia.android.modules.training.presenter.SCTrainingPresenter;
import io.peldatia.android.modules.training.view.ISCTrainingView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCTrainingModule_ProvideTrainingPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor>> {
    private SCTrainingModule module;

    /**
     * Provider of the concrete presenter; whether repeated calls give new objects depends on this
     * provider, not on this class.
     */
    private Provider<SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor>> presenterProvider;

    public SCTrainingModule_ProvideTrainingPresenter$24_6_1_278_PRODReleaseFactory(
            SCTrainingModule module,
            Provider<SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ISCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor> get() {
        return proxyProvideTrainingPresenter(module, presenterProvider.get());
    }

    public static ISCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor> proxyProvideTrainingPresenter(
            SCTrainingModule instance,
            SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor> presenter) {
        // A null return from the module method ends in a NullPointerException here, rather than in
        // the code that receives the presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideTrainingPresenter(presenter));
    }
}
