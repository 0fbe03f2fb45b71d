package io.peldatia.android.modules.countkey.view

import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.modules.countkey.model.SCStoreListResponse

/**
 * View contract for store selection. The response may be null, and failures arrive separately as a
 * throwable.
 */
interface ISCStoreSelectionView : ISCView {

    /**
     * method to populate the store selection screen on successful api response
     */
    fun onStoreListLoaded(storeListResponse: SCStoreListResponse?)

    fun onEmptyStoreList()

    /**
     * method to handle api failure response
     */
    fun onError(throwable: Throwable)

    /**
     * method to populate the view on any change in data
     */
    fun refreshView()

    fun onTagReceived(tag: String)
}
