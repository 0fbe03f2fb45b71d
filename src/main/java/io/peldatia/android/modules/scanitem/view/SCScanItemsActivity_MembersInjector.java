/*
 * Fills the injectable fields of an existing SCScanItemsActivity: its presenter, its list adapter
 * and its LinearLayoutManager. injectMembers takes one value from each provider and hands it to a
 * static setter, which assigns the activity's field directly. Those fields therefore have to be
 * reachable from this package. Each static setter can also be called alone to set a single field
 * without touching the others.
 */
package io.peldatia.android.modules.scanitem.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor;
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCScanItemsActivity_MembersInjector implements MembersInjector<SCScanItemsActivity> {
    /**
     * The providers are final and fixed at construction, unlike the provider fields in the factory
     * classes.
     */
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

    @Override
    public void injectMembers(SCScanItemsActivity instance) {
        // The three setters are independent plain assignments, and any field already set on the
        // activity is overwritten.
        injectPresenter(instance, mPresenterProvider.get());
        injectAdapter(instance, mAdapterProvider.get());
        injectLayoutManager(instance, mLayoutManagerProvider.get());
    }

    /**
     * The annotation names the exact activity field this setter writes, here
     * SCScanItemsActivity.presenter.
     */
    @InjectedFieldSignature("io.peldatia.android.modules.scanitem.view.SCScanItemsActivity.presenter")
    public static void injectPresenter(SCScanItemsActivity instance, SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor> mPresenter) {
        instance.presenter = mPresenter;
    }

    @InjectedFieldSignature("io.peldatia.android.modules.scanitem.view.SCScanItemsActivity.adapter")
    public static void injectAdapter(SCScanItemsActivity instance, SCScanItemsAdapter mAdapter) {
        // The adapter is stored as provided and is not attached to any view here.
        instance.adapter = mAdapter;
    }

    @InjectedFieldSignature("io.peldatia.android.modules.scanitem.view.SCScanItemsActivity.layoutManager")
    public static void injectLayoutManager(SCScanItemsActivity instance,
                                            LinearLayoutManager mLayoutManager) {
        // The layout manager is only stored, and nothing here connects it to the adapter or a
        // RecyclerView.
        instance.layoutManager = mLayoutManager;
    }
}
