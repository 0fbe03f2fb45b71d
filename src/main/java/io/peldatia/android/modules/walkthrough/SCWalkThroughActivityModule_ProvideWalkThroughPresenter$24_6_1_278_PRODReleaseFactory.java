/*
 * Supplies the ISCWalkThroughPresenter binding for ISCWalkThroughView and
 * ISCWalkThroughInteractor. Each get() takes a concrete SCWalkThroughPresenter from its provider
 * and hands it, with the stored SCWalkThroughActivityModule, to provideWalkThroughPresenter. That
 * method calls the module's method and checks the result for null before returning it. Code that
 * asks for the interface therefore receives whatever object the module maps the concrete presenter
 * to.
 */
package io.peldatia.android.modules.walkthrough;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.walkthrough.interactor.ISCWalkThroughInteractor;
import io.peldatia.android.modules.walkthrough.presenter.ISCWalkThroughPresenter;
import io.peldatia.android.modules.walkthrough.presenter.SCWalkThroughPresenter;
import io.peldatia.android.modules.walkthrough.view.ISCWalkThroughView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCWalkThroughActivityModule_ProvideWalkThroughPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor>> {
    private SCWalkThroughActivityModule module;

    /**
     * Whether each get() sees a new presenter or a shared one depends on this provider.
     */
    private Provider<SCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor>> presenterProvider;

    public SCWalkThroughActivityModule_ProvideWalkThroughPresenter$24_6_1_278_PRODReleaseFactory(
            SCWalkThroughActivityModule module,
            Provider<SCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor> get() {
        return provideWalkThroughPresenter(module, presenterProvider.get());
    }

    public static ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor> provideWalkThroughPresenter(
            SCWalkThroughActivityModule instance,
            SCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor> presenter) {
        // A null from the module raises a NullPointerException here instead of being handed on.
        return Preconditions.checkNotNullFromProvides(instance.provideWalkThroughPresenter(presenter));
    }
}
