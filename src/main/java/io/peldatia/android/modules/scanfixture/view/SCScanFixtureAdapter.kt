/*
 * Shows fixture ids from a fixed list in text views and narrows them by a typed query. The Filter
 * builds a matching sublist from allItems off the main thread, then publishes it into
 * filteredItems and notifies observers. getItem, getCount and getView all read that published
 * list, so the base ArrayAdapter's own empty item list is never consulted.
 */
package io.peldatia.android.modules.scanfixture.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance

import java.util.Locale

/**
 * Shows every fixture instance of [allItems] in a [layoutId] text view until a filter narrows the
 * list.
 */
class SCScanFixtureAdapter(context: Context, private val layoutId: Int, private val allItems: List<SCFixtureInstance>) : ArrayAdapter<SCFixtureInstance?>(
    context, layoutId), Filterable {
    private var filteredItems: List<SCFixtureInstance> = allItems

    override fun getItem(position: Int): SCFixtureInstance? {
        return filteredItems[position]
    }

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence?.toString()?.lowercase(Locale.getDefault())
                val results = FilterResults()
                // The match is a case-insensitive substring test on the fixture id: query "a1"
                // keeps "XA12" but drops "A2", and a null or empty query restores every item. Each
                // id must be non-null while a query is present.
                results.values =
                    if (!query.isNullOrEmpty()) allItems
                        .filter { scFixtureInstance: SCFixtureInstance ->
                            scFixtureInstance.fixtureInstanceId!!
                                .contains(query, true)
                        } else {
                        allItems
                    }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                filteredItems = filterResults.values as List<SCFixtureInstance>
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled view when one is given; the layout's root must be a TextView for
        // either cast to hold.
        var textView = convertView as TextView?
        if (textView == null) {
            textView =
                LayoutInflater.from(getContext()).inflate(layoutId, parent, false) as TextView
        }
        textView.text = filteredItems[position].fixtureInstanceId
        return textView
    }
}
