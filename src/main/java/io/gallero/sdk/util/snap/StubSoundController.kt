/*
 * SoundController that ignores enabling and whose playSound returns immediately, making no sound.
 */
package io.gallero.sdk.util.snap

class StubSoundController : SoundController {

    override fun setEnabled(enable: Boolean) = Unit

    override suspend fun playSound() = Unit
}
