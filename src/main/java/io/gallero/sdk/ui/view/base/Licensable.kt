/*
 * Contract for screens that must react to an invalid license.
 */
package io.gallero.sdk.ui.view.base

interface Licensable {
    fun onInvalidLicense()
}
