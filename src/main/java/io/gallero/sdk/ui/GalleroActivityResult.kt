package io.gallero.sdk.ui

import android.app.Activity

/**
 * Denotes the common interface of the Gallero SDK specific [ActivityResult].
 *
 * @param R - Gallero SDK specific result type.
 */
interface GalleroActivityResult<out R : Any> {

    val resultCode: Int

    /**
     * Only Activity.RESULT_OK counts. RESULT_CANCELED and any other code are treated as not OK.
     */
    fun isOk(): Boolean = resultCode == Activity.RESULT_OK
}
