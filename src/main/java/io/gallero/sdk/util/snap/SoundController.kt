package io.gallero.sdk.util.snap

/**
 * Shutter feedback; playSound is suspending, so callers can wait until playback ends.
 */
interface SoundController {

    /**
     * Method allows to set global state of shutter effects
     *
     * @param enable true - enable shutter effects, false - disable shutter effects
     */
    fun setEnabled(enable: Boolean)

    /**
     * method allows to play shutter sound
     */
    suspend fun playSound()

}
