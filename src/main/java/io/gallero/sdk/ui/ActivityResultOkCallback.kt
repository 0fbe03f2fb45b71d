/*
 * Adapts a typed callback to ActivityResultCallback: each result is cast to O and forwarded only
 * when isOk() is true, otherwise dropped.
 */
package io.gallero.sdk.ui

import androidx.activity.result.ActivityResultCallback

class ActivityResultOkCallback<O : GalleroActivityResult<*>>(
    private val callback: (result: O) -> Unit,
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        @Suppress("UNCHECKED_CAST")
        handleResult(result as O)
    }

    fun handleResult(result: O) {
        if (result.isOk()) {
            callback(result)
        }
    }

}
