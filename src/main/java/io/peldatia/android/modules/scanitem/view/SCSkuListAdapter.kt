/*
 * Backs a list of SKU suggestions that is filled only through its Filter. A query goes from
 * performFiltering to searchItems to queryDistinctSkus, which asks SCStorage for matches, keeps
 * one row per numeric SKU and description, and caps the result at 20. publishResults then swaps
 * the adapter's own items list, and getView shows each row's decoded description in 13sp bold
 * above its decoded numeric SKU in 11sp bold.
 */
package io.peldatia.android.modules.scanitem.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.annotation.LayoutRes
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.utils.CommonUtils

/**
 * The layout passed in must contain TextViews with ids android.R.id.text1 and text2, because
 * getView looks up and sets both.
 */
class SCSkuListAdapter(
    context: Context,
    @LayoutRes private val layoutResId: Int
) : ArrayAdapter<SCSkusDB>(context, layoutResId, android.R.id.text1), Filterable {

    /**
     * getItem and getCount read only this list, so ArrayAdapter's internal list is never
     * consulted.
     */
    private var items = ArrayList<SCSkusDB>()

    override fun getItem(position: Int): SCSkusDB? {
        // Returns null for an empty list or a negative position.
        return if (items.isNotEmpty() && position >= 0) items[position] else null
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Filter runs this off the main thread; a null or empty constraint returns an empty
             * result without querying storage.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()

                val filteredItems = if (constraint.isNullOrEmpty()) {
                    ArrayList()
                } else {
                    searchItems(constraint)
                }
                filterResults.values = filteredItems
                filterResults.count = filteredItems.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // With zero results, items keeps its previous rows and the adapter is invalidated
                // rather than refreshed.
                if (results != null && results.count > 0) {
                    items = results.values as ArrayList<SCSkusDB>
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResId, parent, false)
        // If there is no item, the view is returned as inflated or recycled, with its text
        // unchanged.
        getItem(position)?.let {
            val line1TextView = view.findViewById<TextView>(android.R.id.text1)
            val line2TextView = view.findViewById<TextView>(android.R.id.text2)
            line1TextView.text = CommonUtils.decodeUriComponent(it.getDescription())
            line1TextView.typeface = Typeface.DEFAULT_BOLD
            line1TextView.textSize = 13F
            line2TextView.text = CommonUtils.decodeUriComponent(it.readNumericSku())
            line2TextView.typeface = Typeface.DEFAULT_BOLD
            line2TextView.textSize = 11F
        }
        return view
    }

    private fun searchItems(query: CharSequence?): ArrayList<SCSkusDB> {
        val filteredItems = ArrayList<SCSkusDB>()
        if (query != null) {
            // A null result from storage becomes an empty list here.
            queryDistinctSkus(query)?.let {
                filteredItems.addAll(it)
            }
        }
        return filteredItems
    }

    // Keeps the first SKU for each (numeric SKU, description) pair, at most 20 of them
    private fun queryDistinctSkus(query: CharSequence): List<SCSkusDB>? {
        val queryResult = SCStorage(context).searchSkus(query)
        queryResult ?: return null
        // Keys are lists, so they compare by content: two rows with numeric SKU "123" and
        // description "Bolt" give equal keys, and only the first is kept.
        val distinctSet = mutableSetOf<List<String?>>()
        val distinctSkus = arrayListOf<SCSkusDB>()
        queryResult.forEach {
            val sku = listOf(it.readNumericSku(), it.getDescription())
            if (distinctSet.add(sku)) {
                distinctSkus.add(it)
            }
        }
        // The cap applies after de-duplication, so up to 20 distinct rows come back.
        return distinctSkus.take(20)
    }
}
