/*
 * Shows a list of store records in a RecyclerView, one row per record, and hands the record of a
 * tapped row to a registered listener. onCreateViewHolder inflates each row, and the view holder
 * looks up its views once. onBindViewHolder then fills those views from the list sorted by sid.
 * With no listener set, taps do nothing.
 */
package io.peldatia.android.modules.countkey.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import io.peldatia.android.R
import io.peldatia.android.modules.countkey.model.SCStoreListResponse

class SCStoreListAdapter(private val mContext: Context,
                         private var mStoreList: List<SCStoreListResponse.Data>)
  : RecyclerView.Adapter<SCStoreListAdapter.StoreListViewHolder>() {

  /**
   * This is null until setItemClickListener is called, and the click lambda reads it only when a
   * tap happens.
   */
  private var listener: StoreListListener? = null

  override fun onBindViewHolder(holder: StoreListViewHolder, position: Int) {
    // The stored list is replaced by a copy sorted by sid on every bind, so position indexes the
    // sorted order. Under sortedBy, records with a null sid come first.
    mStoreList = mStoreList.sortedBy { it.sid }
    if (mStoreList.isNotEmpty()) {
      mStoreList[position].apply {
        holder.getDescriptionView()?.text = storeDescription?.trim()
        // The header text is set only for a non-null sid. Otherwise the view keeps the text it
        // held before.
        sid?.let { holder.getSidView()?.text = mContext.getString(R.string.sc_store_header, it.toString()) }
        holder.getAddressView()?.text = address?.trim()
        holder.getCityView()?.text = city?.trim()
        holder.getContainerLayout()?.setOnClickListener {
          // The position is read when the tap happens rather than when the row was bound, so the
          // record passed matches the row's current place.
          listener?.onStoreSelected(holder.adapterPosition, mStoreList[holder.adapterPosition])
        }
      }
    }
  }

  override fun getItemCount(): Int = mStoreList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SCStoreListAdapter.StoreListViewHolder {
    val view: View = LayoutInflater.from(mContext).inflate(R.layout.sc_store_list_item, parent, false)
    return StoreListViewHolder(view)
  }

  fun setItemClickListener(itemClickListener: StoreListListener) {
    this.listener = itemClickListener
  }

  class StoreListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val descriptionView = view.findViewById<TextView>(R.id.store_description_text)
    private val sidView = view.findViewById<TextView>(R.id.store_sid_text)
    private val addressView = view.findViewById<TextView>(R.id.store_address_text)
    private val cityView = view.findViewById<TextView>(R.id.store_city_text)
    private val containerLayout = view.findViewById<ConstraintLayout>(R.id.store_item_layout)
    private val imageView = view.findViewById<ImageView>(R.id.store_item_image)

    fun getAddressView() = addressView

    fun getCityView() = cityView

    fun getDescriptionView() = descriptionView

    fun getContainerLayout() = containerLayout

    fun getSidView() = sidView
  }

  interface StoreListListener {
    fun onStoreSelected(position: Int, selectedStore: SCStoreListResponse.Data)
  }
}
