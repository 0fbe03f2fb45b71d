/*
 * Shows scanned entities in a RecyclerView, merges a repeated scan into the last row, and lets the
 * user take the latest scan back off. addScannedItem either appends a row, adds the scan quantity
 * to a matching last row, or, for an invalid scan, only sets a flag. It also stores the previous
 * description and barcode, the quantity per scan and the callback. Binding reads that stored
 * state, so only the last row can be bold and show an active undo label, and a tap on that label
 * subtracts the stored quantity and reports through the callback. The backing list is the same
 * object passed to the constructor, so the caller sees every change.
 */
package io.peldatia.android.modules.scanitem.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.peldatia.android.R
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants

class SCScanItemsAdapter(
        mContext: Context,
        scannedListItems: MutableList<SCScanItemsEntity>
) : RecyclerView.Adapter<SCScanItemsAdapter.ScannedItemsViewHolder>() {

    private val context: Context = mContext
    private val items: MutableList<SCScanItemsEntity> = scannedListItems

    /**
     * Previous scan's description and barcode, compared case-insensitively against the last row to
     * decide whether that row is highlighted.
     */
    private var prevSkuDescription: String? = null
    private var prevBarcodeValue: String? = null
    private var prevSerialNo: String? = null
    private var callback: ISCScanItemUpdate? = null
    /**
     * Set when the undo label is tapped and cleared by the next addScannedItem. While it is set
     * the last row is not highlighted, so after one undo the label is rebound as deactivated and
     * further taps go to onDisabledItemClick.
     */
    private var clickInProgress = false
    /**
     * Set for a scan recognised as invalid, which suppresses the highlight until the next valid
     * scan.
     */
    private var invalidItem = false
    /**
     * Quantity one scan contributes: added to the last row on a repeated scan and subtracted on
     * undo; stays "1.0" until addScannedItem supplies one.
     */
    private var currentCount: String = "1.0"

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ScannedItemsViewHolder, position: Int) {
        // Holders are reused, so the icon and texts are blanked first; otherwise a null
        // description or barcode would leave the previous row's text showing.
        holder.clearViews()
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScannedItemsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_scanned, parent, false)
        return ScannedItemsViewHolder(view)
    }

    /**
     * Gives 0 both for an empty list and for a single row.
     */
    private fun lastIndex() = if (items.size > 0)items.size - 1 else 0
    interface ISCScanItemUpdate {
        fun onItemChanged()
        fun onDisabledItemClick()
    }

    // True when the last row is the one that matches the previous scan and should be highlighted
    private fun isDuplicateOfLast(position: Int, skuDescription: String?, barcodeValue: String?): Boolean {
        if (invalidItem) return false
        // Requires the position to be the last index, no undo since the last scan, and both stored
        // values non-null and equal to this row's ignoring case, e.g. stored barcode "abc" matches
        // a row with "ABC"; a null stored value never matches.
        return (if (items.size == 0) 0 else items.size - 1) == position && (!clickInProgress) &&
                prevSkuDescription?.equals(skuDescription, true) == true &&
                prevBarcodeValue?.equals(barcodeValue, true) == true
    }

    inner class ScannedItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private fun highlightSelected() {
            itemView.findViewById<TextView>(R.id.n2).setTypeface(Typeface.DEFAULT_BOLD)
            itemView.findViewById<TextView>(R.id.B2).setTypeface(Typeface.DEFAULT_BOLD)
            itemView.findViewById<TextView>(R.id.k2).setTypeface(Typeface.DEFAULT_BOLD)
            itemView.findViewById<TextView>(R.id.y2).setTypeface(Typeface.DEFAULT_BOLD)
            itemView.findViewById<TextView>(R.id.e2).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.e2).isActivated = true
            itemView.findViewById<TextView>(R.id.e2).setTextColor(Color.BLUE)

        }

        private fun bindValues(position: Int, skuDescription: String?, barcodeValue: String?,
                               status: Boolean?, itemCount: String, itemSerialNo: String?) {

            // Computed before the texts are set so the styling step below can choose between
            // highlightSelected and resetStyle.
            val itemHighlighted = isDuplicateOfLast(position, skuDescription, barcodeValue)
            skuDescription?.let { desc -> itemView.findViewById<TextView>(R.id.n2).text = CommonUtils.decodeUriComponent(desc) }
            barcodeValue?.let { barcode -> itemView.findViewById<TextView>(R.id.B2).text = CommonUtils.decodeUriComponent(barcode) }
            // itemCount is parsed here, so a non-numeric count throws during binding.
            itemView.findViewById<TextView>(R.id.k2).text = CommonUtils.formatDecimal(itemCount.toDouble())

            // A null or empty serial hides the serial line with GONE, so it takes no space in the
            // row.
            val hasSerialNo = (itemSerialNo != null && itemSerialNo.isNotEmpty())

            if (!hasSerialNo) {
                itemView.findViewById<TextView>(R.id.y2).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.y2).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.y2).text = context.getString(R.string.serial_no_format, itemSerialNo)
            }

            if (itemHighlighted) highlightSelected() else {
                if (!itemHighlighted) resetStyle(position)
            }

            // The icon and the two marker views are only set when status is non-null; otherwise
            // the markers keep whatever the recycled holder last showed.
            status?.let {
                if (it) {
                    itemView.findViewById<ImageView>(R.id.L0).setImageResource(R.drawable.ic_item_valid)
                    itemView.findViewById<ImageView>(R.id.L0).setPadding(5,5,5,5)
                } else {
                    itemView.findViewById<ImageView>(R.id.L0).setImageResource(R.drawable.ic_item_invalid)
                    itemView.findViewById<ImageView>(R.id.L0).setPadding(0,0,0,0)
                }

                // The first row shows A3 and every later row shows B3.
                if (position != 0) {
                    itemView.findViewById<View>(R.id.B3).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.A3).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<View>(R.id.A3).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.B3).visibility = View.INVISIBLE
                }

            }
            // The listener is replaced on every bind and captures this bind's position; a tap on a
            // deactivated label only notifies the callback.
            itemView.findViewById<TextView>(R.id.e2).setOnClickListener {
                if (!itemView.findViewById<TextView>(R.id.e2).isActivated) callback?.onDisabledItemClick()
                else {
                    clickInProgress = true
                    // Takes the last scanned quantity back off this row; the row goes when nothing is left
                    try {
                        // Example: row count "3.0" with currentCount "1.0" gives 2.0 and the row
                        // is rewritten; with "1.0" the result is exactly 0.0 and the row is
                        // removed. A null count or an unparseable number lands in the catch with
                        // the list unchanged, but onItemChanged still fires.
                        val currentItemCount = items[position].itemCount!!.toDouble()
                        val selectedCount = currentCount.toDouble()

                        val newCount = currentItemCount - selectedCount
                        if (newCount == 0.0) {
                            removeItemAt(position)
                        } else {
                            setItemCount2(position, CommonUtils.formatDecimal(newCount))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    callback?.onItemChanged()
                }
            }
        }

        private fun resetStyle(position: Int) {
            itemView.findViewById<TextView>(R.id.n2).setTypeface(Typeface.DEFAULT)
            itemView.findViewById<TextView>(R.id.B2).setTypeface(Typeface.DEFAULT)
            itemView.findViewById<TextView>(R.id.k2).setTypeface(Typeface.DEFAULT)
            itemView.findViewById<TextView>(R.id.y2).setTypeface(Typeface.DEFAULT)
            // Only the last row keeps the undo label, visible but deactivated and light gray;
            // other rows use INVISIBLE so the label keeps its space in the layout.
            if (position == lastIndex()) {
                itemView.findViewById<TextView>(R.id.e2).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.e2).isActivated = false
                itemView.findViewById<TextView>(R.id.e2).setTextColor(Color.LTGRAY)
            } else {
                itemView.findViewById<TextView>(R.id.e2).visibility = View.INVISIBLE
            }
        }

        fun clearViews() {
            itemView.findViewById<ImageView>(R.id.L0).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.n2).text = ""
            itemView.findViewById<TextView>(R.id.B2).text = ""
            itemView.findViewById<TextView>(R.id.k2).text = ""
            itemView.findViewById<TextView>(R.id.y2).text = ""
        }

        fun bind(position: Int) {
            // Takes components two to six of the entity; itemCount must be non-null or the !!
            // throws.
            val (_, skuDescription, barcodeValue, status, itemCount,
                itemSerialNo, _, _) = items[position]
            bindValues(
                position, skuDescription, barcodeValue,
                status, itemCount!!, itemSerialNo
            )
        }
    }

    private fun removeItemAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    private fun setItemCount2(position: Int, newCount: String) {
        items[position].itemCount = newCount
        notifyItemChanged(position)
    }

    private fun refreshItemAt(position: Int) {
        val item = items[position]
        notifyItemChanged(position)
    }

    /**
     * Compares the scan only with the last row: description ignoring case, barcode and serial
     * number case-sensitive, with two nulls counting as equal. Returns null for an empty list.
     */
    private fun findMatchingLast(scannedItem: SCScanItemsEntity): SCScanItemsEntity? {
        val size = items.size
        if (size > 0) {
            if (scannedItem.description.equals(items[size - 1].description, true) && scannedItem.barcode.equals(items[size - 1].barcode, false)
                && scannedItem.serialNumber.equals(items[size - 1].serialNumber, false)) {
                return items[size - 1]
            }
        }
        return null
    }

    fun addScannedItem(
            scannedItem: SCScanItemsEntity,
            prevSkuDescription: String?,
            prevBarcodeValue: String?,
            prevSerialNo: String?,
            currentCount: String?,
            callback: ISCScanItemUpdate?
    ) {
        // Clearing both flags re-enables highlighting, so the new or updated last row is bold with
        // an active undo label when the stored previous values match it.
        clickInProgress = false
        invalidItem = false
        this.callback = callback
        this.prevSkuDescription = prevSkuDescription
        this.prevBarcodeValue = prevBarcodeValue
        this.prevSerialNo = prevSerialNo
        // Falls back to the scanned item's own count; if both are null the !! throws before the
        // list changes.
        this.currentCount = currentCount?:scannedItem.itemCount!!
        // An invalid scan, detected by its decoded description or its transaction type, is never
        // added; only the last row is rebound so that it loses its highlight and active undo
        // label.
        if (CommonUtils.decodeUriComponent(scannedItem.description).equals("Invalid Item", true) || (scannedItem.transactionType == SCAppConstants.TransactionType.INVALID_ITEM)) {
            invalidItem = true
            if (items.size > 0) {
                refreshItemAt(items.size - 1)
            }
        } else {
            val lastItem = findMatchingLast(scannedItem)
            if (lastItem == null) {
                items.add(scannedItem)
                // A full refresh is used because appending changes which row is last, and the
                // previous last row must be rebound without its undo label.
                notifyDataSetChanged()
            } else {
                // Example: last row "2.0" with currentCount "1.5" gives 3.5, formatted and stored
                // on that row.
                val itemCountOfLatestEntry = items[items.size - 1].itemCount!!.toDouble()
                val newItemCount =  CommonUtils.formatDecimal(itemCountOfLatestEntry + this.currentCount.toDouble())
                setItemCount2(items.size - 1, newItemCount)
            }
        }
    }

    /**
     * Returns the adapter's live backing list, not a copy.
     */
    fun getScannedItems(): List<SCScanItemsEntity> {
        return items
    }

    /**
     * Only rows whose validation status is exactly true are summed; a null count adds 0.0.
     */
    fun getTotalCount(): Double {
        val items = getValidatedItems()
        if (items.isEmpty()) return 0.0
        return items.sumOf { it.itemCount?.toDouble() ?: 0.0 }
    }

    fun getValidatedItems(): List<SCScanItemsEntity> {
        return items.filter { it.itemValidationStatus == true }
    }

    fun getCurrentItemCount(): String {
        return currentCount
    }

    fun replaceItems(list: ArrayList<SCScanItemsEntity>, sqs: SQSModel?, currentCount: String?, callback: ISCScanItemUpdate?) {
        // Clears the shared backing list, so the list given to the constructor is emptied as well.
        items.clear()
        var lastItem: SCScanItemsEntity? = null
        if (list.isNotEmpty()) {
            // The last element is removed from the caller's list and fed through addScannedItem,
            // so it merges with or follows the rest and is highlighted against the SQS description
            // and barcode. With an empty list nothing is added, and the callback and currentCount
            // stay as they were.
            lastItem = list.last()
            list.removeAt(list.size - 1)
        }
        items.addAll(list)
        lastItem?.run {
            addScannedItem(this, sqs?.transactionModel?.data?.description, sqs?.transactionModel?.data?.barcode, sqs?.transactionModel?.data?.scandata, currentCount, callback)
        }
        // Also covers the clear and addAll above, which post no notification themselves.
        notifyDataSetChanged()
    }
}
