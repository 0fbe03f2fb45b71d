package io.peldatia.android.modules.scanitem.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor;
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter;

import javax.inject.Provider;

/**
 * Fills the activity's presenter, adapter and layout manager. The fields are assigned directly, so
 * they must stay visible from this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class SCScanItemsActivity_MembersInjector implements MembersInjector<SCScanItemsActivity> {
    private final Provider<SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>> mPresenterProvider;

    private final Provider<SCScanItemsAdapter> mAdapterProvider;

    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public SCScanItemsActivity_MembersInjector(
            Provider<SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>> mPresenterProvider,
            Provider<SCScanItemsAdapter> mAdapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    /**
     * Each injection reads all three providers again. Until this runs, the three fields keep
     * whatever value the activity gave them.
     */
    @Override
    public void injectMembers(SCScanItemsActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
    }

    /**
     * The signature string must name the exact field that the line below assigns. Renaming the
     * field without changing both leaves them out of step.
     */
    @InjectedFieldSignature("io.peldatia.android.modules.scanitem.view.SCScanItemsActivity.mPresenter")
    public static void injectMPresenter(SCScanItemsActivity instance, SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor> mPresenter) {
        instance.mPresenter = mPresenter;
    }

    @InjectedFieldSignature("io.peldatia.android.modules.scanitem.view.SCScanItemsActivity.mAdapter")
    public static void injectMAdapter(SCScanItemsActivity instance, SCScanItemsAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    /**
     * The layout manager is set last. Code that uses mLayoutManager must not run before injection
     * finishes.
     */
    @InjectedFieldSignature("io.peldatia.android.modules.scanitem.view.SCScanItemsActivity.mLayoutManager")
    public static void injectMLayoutManager(SCScanItemsActivity instance,
                                            LinearLayoutManager mLayoutManager) {
        instance.mLayoutManager = mLayoutManager;
    }
}
