/*
 * Exercises SoundControllerImpl and ShakeAutoSnappingPredicate against Robolectric's shadow media
 * player and sensor manager. The sound test counts how many coroutines have returned from
 * playSound. It uses an unconfined dispatcher so each launch runs at once until it first suspends.
 * The shake test feeds accelerometer readings to the predicate and counts how often its callback
 * fires.
 */
package io.gallero.sdk.util.snap

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import io.gallero.sdk.camera.autosnapping.ShakeAutoSnappingPredicate
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor

/** SDK job J15: the camera helpers that run without a device: the bleep and shake detection. */
@RunWith(RobolectricTestRunner::class)
class CameraHelpersTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theBleepReturnsWhenPlayedOrAtOnceWhenSoundIsOff() {
        // Each player reports a 50 ms duration, so idling the looper 100 ms below is enough for
        // the bleep to finish.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        val sound = SoundControllerImpl(app)
        var played = 0
        // Before setEnabled(true), playSound returns without suspending, so played is already 1
        // when launch returns.
        CoroutineScope(Dispatchers.Unconfined).launch { sound.playSound(); played++ }
        assertEquals(1, played)

        sound.setEnabled(true)
        CoroutineScope(Dispatchers.Unconfined).launch { sound.playSound(); played++ }
        // With sound on, the coroutine stays suspended in playSound, so the count only reaches 2
        // once the looper has run past the clip.
        assertEquals(1, played)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(2, played)
    }

    @Test
    fun onlyASharpMoveCountsAsAShake() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        var shakes = 0
        // start() registers the predicate with the sensor manager, so the readings sent by move
        // reach it.
        ShakeAutoSnappingPredicate(app, 5f) { shakes++ }.start()
        fun move(z: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, z)).build())

        repeat(10) { move(9.8f) } // gravity alone: the first reading jumps from 0, then it settles
        val settled = shakes
        repeat(3) { move(9.8f) }
        assertEquals(settled, shakes)
        // After settling at 9.8, a reading of 25 on z must fire the callback exactly once more.
        move(25f)
        assertEquals(settled + 1, shakes)
    }
}
