/*
 * Declares the single cleanup operation that blur implementations provide.
 */
package io.peldatia.android.utils.blur

interface IBlur {

    fun release()
}
