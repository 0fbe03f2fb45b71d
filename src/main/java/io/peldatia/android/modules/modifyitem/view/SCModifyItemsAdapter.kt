/*
 * Backs a RecyclerView list of scanned item entities, showing each row's description, SKU with
 * barcode, and quantity. The list passed to the constructor is changed in place by addItem,
 * removeItem, replaceItems and the quantity dialog, and getItemList hands back that same list.
 * Tapping a row's quantity or delete icon opens an SCDialogFragment kept in the shared
 * dialogFragment field, and either button clears that field. Both dialogs cast context to
 * SCModifyItemsActivity to reach its fragment manager, so the adapter only works when hosted by
 * that activity.
 */
package io.peldatia.android.modules.modifyitem.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.peldatia.android.R
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment

import kotlinx.android.synthetic.main.adapter_items_modify.view.*

class SCModifyItemsAdapter(
    private var mContext: Context,
    private var modifyItems: MutableList<SCScanItemsEntity>
) : RecyclerView.Adapter<SCModifyItemsAdapter.ModifyItemsViewHolder>() {

    // Holds the dialog currently shown; each listener sets it back to null on either button.
    private var dialogFragment: SCDialogFragment? = null
    // Used for strings and the fragment manager and can be swapped by replaceItems, but
    // preferenceHelper below is built once from the constructor context and does not follow that
    // swap.
    private var context = mContext

    private val preferenceNameMain = SCAppConstants.prefName
    private val preferenceKeyOne = SCAppConstants.walkthroughPrefName
    private val preferenceKeyTwo = SCAppConstants.configPrefName
    private val preferenceKeyThree = SCAppConstants.authPrefName
    private val preferenceKeyFour = SCAppConstants.logPrefName
    // Supplies the decimal roll-up flag and the maximum quantity passed to the quantity dialog.
    private val preferenceHelper = SCPreferenceHelper(
        context, preferenceNameMain, preferenceKeyOne,
        preferenceKeyTwo, preferenceKeyThree,
        preferenceKeyFour
    )

    fun addItem(scannedItem: SCScanItemsEntity) {
        modifyItems.add(scannedItem)
        // The new item lands at the end, so with 3 items before the add it is announced at index
        // 3.
        notifyItemInserted(modifyItems.size - 1)
    }

    // Returns the backing list itself, so callers see later adds, removals and quantity edits.
    fun getItemList(): List<SCScanItemsEntity> {
        return modifyItems
    }

    override fun onBindViewHolder(holder: ModifyItemsViewHolder, position: Int) {
        // Rows are recycled and bind only writes non-null fields, so clearing first keeps a
        // previous item's text from showing.
        holder.resetViews()
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifyItemsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_items_modify, parent, false)
        return ModifyItemsViewHolder(itemView)
    }

    fun removeItem(position: Int) {
        modifyItems.removeAt(position)
        notifyItemRemoved(position)
        // Click listeners capture the position at bind time; after removing index 1 the later rows
        // move down by one, and rebinding from that index refreshes their captured positions.
        notifyItemRangeChanged(position, modifyItems.size)
    }

    fun replaceItems(list: ArrayList<SCScanItemsEntity>, nContext: Context) {
        modifyItems.clear()
        modifyItems.addAll(list)
        context = nContext
        // The whole list may differ, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return modifyItems.size
    }

    inner class ModifyItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private fun onQuantityClick(holder: ModifyItemsViewHolder, position: Int, v: View) {
            holder.showItemQuantityDialog(position)
        }

        private fun onDeleteClick(holder: ModifyItemsViewHolder, position: Int, v: View) {
            holder.showDeleteItemDialog(position)
        }

        /**
         * Asks for confirmation and, on the positive button, removes the item at the position
         * captured when the row was bound.
         */
        private fun showDeleteItemDialog(position: Int) {
            val listener = object : SCDialogFragment.SCDialogListener {
                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    this@SCModifyItemsAdapter.dialogFragment = null
                }

                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    this@SCModifyItemsAdapter.dialogFragment = null

                    removeItem(position)
                }
            }

            dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
                listener,
                R.layout.sc_dialogfragment_buttons_vert,
                R.id.scs_content_container,
                context.getString(R.string.are_you_sure),
                R.id.sc_posBtn3Title,
                R.id.sc_posBtn3Line,
                R.id.sc_negBtn3Title,
                context.getString(R.string.delete),
                context.getString(R.string.cancel),
                context.getString(R.string.no),
                false)
            // Throws ClassCastException if context is not an SCModifyItemsActivity.
            dialogFragment?.showDialog((context as SCModifyItemsActivity).supportFragmentManager)

        }

        /**
         * Opens a quantity editor prefilled with the item's current count, limited by the
         * preference-driven roll-up and maximum settings.
         */
        private fun showItemQuantityDialog(position: Int) {
            val listener = object : SCDialogFragment.SCDialogListener {
                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    this@SCModifyItemsAdapter.dialogFragment = null
                }

                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    this@SCModifyItemsAdapter.dialogFragment = null
                    modifyItems[position].itemCount = CommonUtils.formatDecimal(editTextValue?.toDouble())
                    val quantity = modifyItems[position].itemCount
                    if (quantity != null) {
                        // Updates only this row's view directly instead of notifying the adapter.
                        itemView.quantityTextView.text = quantity
                    }
                }
            }

            // The current count is parsed to Double and reformatted, so the dialog opens with the
            // same formatting bind uses.
            dialogFragment = SCDialogFragment.createDialog(listener, R.layout.sc_quantity_dialog,
                R.id.sc_parentLayout2, R.id.sc_commentEditText2,
                R.id.sc_closeConstraintLayout2, false, true,
                CommonUtils.formatDecimal(modifyItems[position].itemCount?.toDouble()), false,
                R.id.sc_decrementImageView2, R.id.sc_incrementImageView2,
                null, null, false,
                preferenceHelper.isMqDecimalRollUpEnabled(), true, false, preferenceHelper.getMaxQuantity(), context)
            dialogFragment?.showDialog((context as SCModifyItemsActivity).supportFragmentManager)
        }

        fun resetViews() {
            itemView.descriptionTextView.text = ""
            itemView.skuTextView.text = ""
            // Quantity defaults to "0" while the other fields default to empty.
            itemView.quantityTextView.text = "0"
        }

        fun bind(position: Int) {
            val description = modifyItems[position].description
            val sku = modifyItems[position].sku
            val quantity = modifyItems[position].itemCount
            val barcode = modifyItems[position].barcode

            if (description != null) {
                itemView.descriptionTextView.text = CommonUtils.decodeUriComponent(description)
            }
            if (sku != null) {
                // Shows SKU and barcode joined by " | ", both URI-decoded, and only when a SKU is
                // present.
                itemView.skuTextView.text = CommonUtils.decodeUriComponent(sku) + " | " + CommonUtils.decodeUriComponent(barcode)
            }
            if (quantity != null) {
                itemView.quantityTextView.text = CommonUtils.formatDecimal(quantity.toDouble())

            }

            //on click listeners
            itemView.quantityImageView.setOnClickListener { v -> onQuantityClick(this@ModifyItemsViewHolder, position, v) }
            // Both listeners capture this bind's position, which is why removeItem rebinds the
            // rows after a removal.
            itemView.deleteImageView.setOnClickListener { v -> onDeleteClick(this@ModifyItemsViewHolder, position, v) }
        }
    }
}
