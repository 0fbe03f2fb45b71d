/*
 * Fills the mPresenter field of an SCTrainingFragment with a concrete SCTrainingPresenter.
 * injectMembers takes one presenter from the stored provider, and injectPresenter assigns it.
 */
package io.peldatia.android.modules.training.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor;
import io.peldatia.android.modules.training.presenter.SCTrainingPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SCTrainingFragment_MembersInjector implements MembersInjector<SCTrainingFragment> {
    /**
     * This provides the concrete presenter class, not the ISCTrainingPresenter interface that the
     * module binds.
     */
    private Provider<SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor>> presenterProvider;

    public SCTrainingFragment_MembersInjector(
            Provider<SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @InjectedFieldSignature("io.peldatia.android.modules.training.view.SCTrainingFragment.mPresenter")
    public static void injectPresenter(SCTrainingFragment instance,
                                       SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor> presenter) {
        // Plain field assignment: anything set earlier in mPresenter is replaced, and a null is
        // stored without complaint.
        instance.mPresenter = presenter;
    }

    @Override
    public void injectMembers(SCTrainingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
