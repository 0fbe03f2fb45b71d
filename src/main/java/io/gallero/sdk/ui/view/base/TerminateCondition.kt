/*
 * Decides whether a screen must terminate instead of building its UI.
 */
package io.gallero.sdk.ui.view.base

interface TerminateCondition {

    fun shouldTerminate(): Boolean
}
