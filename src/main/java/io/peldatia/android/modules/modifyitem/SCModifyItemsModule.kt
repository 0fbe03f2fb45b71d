/*
 * Dagger module wiring the modify-items screen: it binds the interactor and presenter interfaces
 * to the concrete classes Dagger supplies as parameters, and creates the list adapter.
 */
package io.peldatia.android.modules.modifyitem

import android.content.Context
import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor
import io.peldatia.android.modules.modifyitem.interactor.SCModifyItemsInteractor
import io.peldatia.android.modules.modifyitem.presenter.ISCModifyItemsPresenter
import io.peldatia.android.modules.modifyitem.presenter.SCModifyItemsPresenter
import io.peldatia.android.modules.modifyitem.view.ISCModifyItemsView
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsAdapter

@Module
class SCModifyItemsModule {

    @Provides
    fun provideModifyItemsAdapter(context: Context): SCModifyItemsAdapter {
        // Unscoped, so each request builds a fresh adapter starting with an empty list; the
        // Context must be bound elsewhere in the graph.
        return SCModifyItemsAdapter(context, ArrayList())
    }

    @Provides
    fun provideModifyItemsInteractor(interactor: SCModifyItemsInteractor): ISCModifyItemsInteractor = interactor

    @Provides
    fun provideModifyItemsPresenter(
        presenter: SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>
    ): ISCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor> = presenter

}
