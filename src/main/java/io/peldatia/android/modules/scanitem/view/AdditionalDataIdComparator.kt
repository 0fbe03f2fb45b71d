/*
 * Orders DynamicEditText fields by idValue through compareValues, so a null id sorts before any
 * other.
 */
package io.peldatia.android.modules.scanitem.view

import io.peldatia.android.modules.scanitem.model.DynamicEditText

class AdditionalDataIdComparator: Comparator<DynamicEditText> {
    override fun compare(o1: DynamicEditText, o2: DynamicEditText): Int {
        return compareValues(o1.idValue, o2.idValue)
    }
}
