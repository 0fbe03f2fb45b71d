/*
 * Contract for components that inject their own dependencies before use.
 */
package io.gallero.sdk.ui.view.base

interface Initializable {
    fun injectDependencies()
}
