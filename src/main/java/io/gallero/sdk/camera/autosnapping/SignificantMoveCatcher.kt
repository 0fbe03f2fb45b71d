package io.gallero.sdk.camera.autosnapping

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Simple utility what catches the movements of the device.
 * End-user may attach the listener to receive corresponding callback
 * in case of significant movement.
 */
class SignificantMoveCatcher(private val sensorManager: SensorManager?) : SensorEventListener {
    private val accelerometer =
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var lastMagnitude = 0f
    private var previousMagnitude = 0f
    private var smoothedDelta = 0f
    private var listener: SignificantMoveListener? = null

    /**
     * Attaches the given [listener] in order to catch device movements.
     */
    fun attach(listener: SignificantMoveListener?) {
        // Null is ignored. Attaching the already attached listener again does not register a
        // second time.
        if (listener != null && this.listener !== listener) {
            this.listener = listener
            register()
        }
    }

    /**
     * Detaches the current listener and stops catching device movements.
     */
    fun detach(listener: SignificantMoveListener?) {
        // The argument is ignored. Whatever listener is attached is cleared and the sensor is
        // unregistered.
        this.listener = null
        unregister()
    }

    private fun register() {
        accelerometer?.let {
            // 2 matches SensorManager.SENSOR_DELAY_UI. Without an accelerometer nothing is
            // registered and no move is ever reported.
            sensorManager?.registerListener(this, it, 2)
        }
    }

    private fun unregister() {
        sensorManager?.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val (x, y, z) = event.values.clone()
            // On the first event there is no earlier magnitude, so delta is taken as 0.
            previousMagnitude = lastMagnitude
            // This is the length of the acceleration vector, with gravity included.
            lastMagnitude = sqrt((x * x + y * y).toDouble() + z * z).toFloat()
            if (previousMagnitude == 0f) previousMagnitude = lastMagnitude
            val delta = lastMagnitude - previousMagnitude
            // Older deltas decay by 0.9 per sample, so a single jump of 2 gives 2, 1.8, 1.62. A
            // steady +1 per sample approaches 10.
            smoothedDelta = smoothedDelta * 0.9f + delta

            // Detect significant motion (smoothed)
            listener?.let {
                if (smoothedDelta > it.threshold) {
                    it.onSignificantMove()
                }
            }
        }
    }
}
