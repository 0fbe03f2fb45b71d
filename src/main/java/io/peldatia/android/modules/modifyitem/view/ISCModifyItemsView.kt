/*
 * Declares what a presenter may ask of the modify-items screen: reach its list adapter, show a new
 * item list, hide the overlay, and end a transaction by type.
 */
package io.peldatia.android.modules.modifyitem.view

import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.utils.SCAppConstants

interface ISCModifyItemsView : ISCView {

    fun requireAdapter(): SCModifyItemsAdapter

    fun hideOverlay()

    fun finishTransaction(tType: SCAppConstants.TransactionType)

    fun showModifyItems(modifyItems: MutableList<SCScanItemsEntity>)

    fun onReady()

    fun onTagReceived(tag: String)
}
