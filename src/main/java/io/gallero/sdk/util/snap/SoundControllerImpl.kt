/*
 * Plays a shutter sound through MediaPlayer, plus an optional short vibration, and suspends the
 * caller until playback ends. The sound comes from bleepUri when it is set, otherwise from
 * bleepResId. setEnabled creates or releases the player, and playSound rebuilds it on each call
 * while sound is enabled. As a lifecycle observer it frees the player and vibrator on stop and
 * restores them on start.
 */
package io.gallero.sdk.util.snap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.gallero.sdk.base.R
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Either bleepUri or bleepResId must be non-null before a player is prepared; both are public
 * vars, so the source can change between calls.
 */
internal class SoundControllerImpl(
        private val context: Context,
        @RawRes
        var bleepResId: Int?,
        var bleepUri: Uri?) : SoundController, LifecycleObserver {
    private var enabled = false
    private var vibrationEnabled = false
    /**
     * Becomes true only after a granted check, so a denied permission is checked again on every
     * playSound.
     */
    private var vibratePermissionChecked = false

    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    private val vibrationEffect by lazy { createVibrationEffect() }

    /**
     * Defaults to the bundled bleep raw resource.
     */
    @Suppress("unused")
    constructor(context: Context) : this(context, R.raw.bleep)

    @Suppress("unused")
    constructor(context: Context, @RawRes bleepResId: Int) : this(context, bleepResId, null)

    override fun setEnabled(enable: Boolean) {
        // Only a false-to-true change prepares the player; a repeated true keeps the existing one,
        // and any false releases it.
        if (enabled && enable)
            Unit
        else if (!enabled && enable) {
            prepareMediaPlayer()
        } else if (!enable) {
            releaseMediaPlayer()
        }

        enabled = enable
    }

    @SuppressLint("MissingPermission")
    override suspend fun playSound() = suspendCancellableCoroutine<Unit> {
        if (vibrationEnabled) {
            vibrator?.let { vibrator ->
                if (checkVibratePermission()) {
                    // From Android O the lazy effect is played with alarm-usage attributes; older
                    // versions use a fixed 100 ms vibration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibrationEffect, AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build())
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(100)
                    }
                }
            }
        }

        if (enabled) {
            // Rebuilds the player on every call, releasing the previous one first.
            prepareMediaPlayer()

            mediaPlayer?.let { mediaPlayer ->
                mediaPlayer.setOnCompletionListener { _ -> it.resume(Unit) {} }
                mediaPlayer.start()
            } ?: it.resume(Unit) {}
        } else {
            it.resume(Unit) {}
        }
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun createVibrationEffect(): VibrationEffect? {
        // Android Q and later get the predefined click, O to P get a 100 ms one-shot, and older
        // versions get null.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            }
            else -> {
                null
            }
        }
    }

    private fun prepareMediaPlayer() {
        // Throws IllegalStateException when neither a Uri nor a resource id is set.
        check(bleepUri != null || bleepResId != null) {
            "Bleep sound resource not set! Use one of constructors or setter methods to set bleep sound from app's resources or file' Uri."
        }
        releaseMediaPlayer()

        // If bleepUri is null or create returns null for it, the resource id is used.
        mediaPlayer = (
                bleepUri?.let { MediaPlayer.create(context, it) }
                        ?:
                MediaPlayer.create(context, bleepResId!!)
                )
    }

    private fun initVibrator() {
        vibrator =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vibratorManager.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
    }

    private fun checkVibratePermission(): Boolean {
        if (vibratePermissionChecked) return true

        vibratePermissionChecked = ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
        return vibratePermissionChecked
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun release() {
        releaseMediaPlayer()
        vibrator = null
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun setUp() {
        // Restores what release removed, depending on the current flags.
        if (enabled) prepareMediaPlayer()
        if (vibrationEnabled) initVibrator()
    }
}
