/*
 * Binds a fixed list of fixture instances to RecyclerView rows, one fixture id per row, and
 * reports row taps to an optional listener. The listener is set after construction through
 * setAutoCompleteListener. Taps before that do nothing, and so do taps on rows whose layout lacks
 * the row view.
 */
package io.peldatia.android.modules.scanfixture.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.peldatia.android.R
import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance

class SCScanFixtureAutocompleteAdapter(private val mListItems: List<SCFixtureInstance>, private val mContext: Context) :
    RecyclerView.Adapter<SCScanFixtureAutocompleteAdapter.AutoCompleteViewHolder?>() {
    private var listener: AutoCompleteListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.sc_autocomplete_list_item, parent, false)
        return AutoCompleteViewHolder(view)
    }

    override fun onBindViewHolder(holder: AutoCompleteViewHolder, position: Int) {
        holder.fixtureText.text = mListItems[position].fixtureInstanceId
        holder.rowLayout?.setOnClickListener {
            // Reads adapterPosition at tap time instead of the bind-time position, so the reported
            // index and fixture match where the row currently sits.
            listener?.onItemSelected(holder.adapterPosition, mListItems[holder.adapterPosition])
        }
    }

    fun setAutoCompleteListener(itemClickListener: AutoCompleteListener) {
        listener = itemClickListener
    }

    override fun getItemCount(): Int {
        return mListItems.size
    }

    class AutoCompleteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var fixtureText: TextView = itemView.findViewById(R.id.tv_fixture)
        var rowLayout: LinearLayout? = itemView.findViewById(R.id.ll_fixture_row)
    }

    interface AutoCompleteListener {
        fun onItemSelected(position: Int, selectedFixture: SCFixtureInstance)
    }
}
