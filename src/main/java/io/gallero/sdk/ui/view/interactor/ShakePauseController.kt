/*
 * Holds the elapsed-realtime timestamp of the last significant device movement.
 */
package io.gallero.sdk.ui.view.interactor

class ShakePauseController {

    internal var lastMoveTime: Long = 0

}
