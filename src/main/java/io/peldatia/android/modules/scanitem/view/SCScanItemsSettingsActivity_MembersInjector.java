/*
 * Fills the single injectable field of an existing SCScanItemsSettingsActivity, its presenter,
 * from one provider. injectMembers resolves the provider and delegates to the static
 * injectPresenter. The setter writes the activity's mPresenter field directly, so that field must
 * be reachable from this package.
 */
package io.peldatia.android.modules.scanitem.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor;
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsSettingsPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCScanItemsSettingsActivity_MembersInjector implements MembersInjector<SCScanItemsSettingsActivity> {
    private final Provider<SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor>> mPresenterProvider;

    public SCScanItemsSettingsActivity_MembersInjector(
            Provider<SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SCScanItemsSettingsActivity instance) {
        // Each call asks the provider again, so injecting twice may replace the presenter with a
        // different instance.
        injectPresenter(instance, mPresenterProvider.get());
    }

    /**
     * The annotation ties this setter to the activity field
     * SCScanItemsSettingsActivity.mPresenter.
     */
    @InjectedFieldSignature("io.peldatia.android.modules.scanitem.view.SCScanItemsSettingsActivity.mPresenter")
    public static void injectPresenter(SCScanItemsSettingsActivity instance,
                                        SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor> mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
