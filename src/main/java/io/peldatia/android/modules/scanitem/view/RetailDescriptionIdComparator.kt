/*
 * Sorts DynamicEditText fields by idValue using compareValues, which places a null id first.
 */
package io.peldatia.android.modules.scanitem.view

import io.peldatia.android.modules.scanitem.model.DynamicEditText

class RetailDescriptionIdComparator: Comparator<DynamicEditText> {
    override fun compare(o1: DynamicEditText, o2: DynamicEditText): Int {
        return compareValues(o1.idValue, o2.idValue)
    }
}
