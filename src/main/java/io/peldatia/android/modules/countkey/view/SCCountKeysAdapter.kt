/*
 * Binds count key records to RecyclerView rows and reports taps to a CountKeysListener. Each row
 * shows the key, company name and optional description. The row at selectedPosition gets accent
 * colors and its store id, but only while highlightPending is set; binding that row clears the
 * flag, so the highlight lasts for one bind. A tap passes !highlightPending as the
 * isStoreListApiCall flag.
 */
package io.peldatia.android.modules.countkey.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import io.peldatia.android.R
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse

class SCCountKeysAdapter(private var mListItems: List<SCCountKeysResponse.Data>, private var mContext: Context) :
    RecyclerView.Adapter<SCCountKeysAdapter.CountKeysViewHolder>() {
    /**
     * Stays null until setItemClickListener is called; taps before that do nothing.
     */
    private var listener : CountKeysListener? = null
    private var highlightPending : Boolean = false
    /**
     * -1 matches no position, so no row is highlighted while it keeps this value.
     */
    private var selectedPosition : Int = -1

    inner class CountKeysViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views declared nullable are skipped through ?. when the layout lacks them. rootLayout is
         * non-null, so a layout without cLRoot fails here with a NullPointerException.
         */
        val countKeyView: TextView? = view.findViewById(R.id.tvCountKey)
        val companyNameView: TextView? = view.findViewById(R.id.tvCompanyName)
        val descriptionView: TextView? = view.findViewById(R.id.tvCountDescription)
        val arrowIcon : ImageView? = view.findViewById(R.id.ivArrow)
        val rootLayout: ConstraintLayout = view.findViewById(R.id.cLRoot)
        val sidView: TextView? = view.findViewById(R.id.tvStoreId)
    }

    fun setItemClickListener(itemClickListener: CountKeysListener) {
        listener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountKeysViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_count_key, parent, false)
        return CountKeysViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListItems.size
    }

    override fun onBindViewHolder(
        holder: CountKeysViewHolder,
        position: Int,
    ) {
        holder.countKeyView?.text = mListItems[position].countkey.trim()
        holder.companyNameView?.text = mListItems[position].company_name.trim()
        // A null or empty description sets "" rather than leaving the text from a recycled row.
        if (!TextUtils.isEmpty(mListItems[position].countDescription)) {
            holder.descriptionView?.text = mListItems[position].countDescription?.trim()
        } else {
            holder.descriptionView?.text = ""
        }
        // The store id needs sid, a pending highlight and the selected row, and is checked before
        // the block below clears the flag. For example, with selectedPosition 2 and a sid, row 2
        // shows it once.
        if (mListItems[position].sid != null && highlightPending && selectedPosition == position) {
            holder.sidView?.visibility = View.VISIBLE
            holder.sidView?.text = mContext.getString(R.string.store_id, mListItems[position].sid.toString())
        } else {
            holder.sidView?.visibility = View.GONE
        }

        // Both branches set every color and the arrow icon, because recycled holders keep values
        // from their last bind. A later bind of the same row falls to the else branch, since the
        // flag is already false.
        if(position==selectedPosition && highlightPending){
            //select store action flag
            highlightPending = false
            holder.descriptionView?.setTextColor(mContext.getColor(R.color.colorAccent))
            holder.countKeyView?.setTextColor(mContext.getColor(R.color.colorAccent))
            holder.companyNameView?.setTextColor(mContext.getColor(R.color.colorPrimary))
            holder.sidView?.setTextColor(mContext.getColor(R.color.colorPrimary))
            holder.arrowIcon?.setImageResource(R.drawable.ic_next_item)

        }
        else{
            holder.descriptionView?.setTextColor(mContext.getColor(R.color.colorPrimaryDark))
            holder.countKeyView?.setTextColor(mContext.getColor(R.color.colorPrimaryDark))
            holder.companyNameView?.setTextColor(mContext.getColor(R.color.colorPlaceHolder))
            holder.sidView?.setTextColor(mContext.getColor(R.color.colorPlaceHolder))
            holder.arrowIcon?.setImageResource(R.drawable.ic_right_arrow)
        }

        holder.rootLayout.setOnClickListener {
            // The position is read at click time from adapterPosition, so it follows moves since
            // the row was bound.
            listener?.onItemClick(holder.adapterPosition, mListItems[holder.adapterPosition],!highlightPending)
        }
    }

    interface CountKeysListener {
        fun onItemClick(position: Int, selectedCountKey : SCCountKeysResponse.Data, isStoreListApiCall : Boolean)
    }
}
