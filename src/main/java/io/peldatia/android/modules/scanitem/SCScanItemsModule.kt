/*
 * Dagger module for the scan items screen: it binds the concrete interactor and presenter to their
 * interfaces and supplies a layout manager and an empty-list adapter. No provider is scoped, so
 * Dagger calls it again for each injection.
 */
package io.peldatia.android.modules.scanitem

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.Module
import dagger.Provides

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.interactor.SCScanItemsInteractor
import io.peldatia.android.modules.scanitem.presenter.ISCScanItemsPresenter
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsAdapter

/**
 * Provides basic dependencies for [SCScanItemsActivity] screen.
 */
@Module
class SCScanItemsModule {
    @Provides
    fun provideLinearLayoutManager(
        activity: SCScanItemsActivity
    ): LinearLayoutManager {
        // Uses the activity as its Context, tying the layout manager to that screen.
        return LinearLayoutManager(activity)
    }

    @Provides
    fun provideInteractor(
        interactor: SCScanItemsInteractor
    ): ISCScanItemsInteractor {
        return interactor
    }

    /**
     * Requested with the view and interactor interfaces as type arguments, matching the type it is
     * exposed as.
     */
    @Provides
    fun providePresenter(
        presenter: SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>
    ): ISCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor> {
        return presenter
    }

    @Provides
    fun provideAdapter(context: Context): SCScanItemsAdapter {
        return SCScanItemsAdapter(context, ArrayList())
    }
}
