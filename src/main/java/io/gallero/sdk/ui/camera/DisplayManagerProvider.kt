/*
 * Supplies the system DisplayManager as a function, looking it up from the given context on every
 * call.
 */
package io.gallero.sdk.ui.camera

import android.content.Context
import android.hardware.display.DisplayManager

internal class DisplayManagerProvider(private val context: Context) : () -> DisplayManager {
    override fun invoke(): DisplayManager {
        return context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
}
