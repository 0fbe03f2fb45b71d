package io.peldatia.android.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.AsyncTask
import java.lang.ref.WeakReference

@Suppress("DEPRECATION")
class SoundTask(
    context: Context,
    private val rawResId: Int
) : AsyncTask<Void, Void, Void>() {

    /**
     * A weak reference keeps the task from holding the Context alive. If it has been collected, no
     * sound plays.
     */
    private val contextRef = WeakReference(context)

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void): Void? {
        // A null player from MediaPlayer.create throws when used and is caught here, so playback
        // failures only print a trace.
        try {
            contextRef.get()?.let { context ->
                MediaPlayer.create(context, rawResId).apply {
                    setOnCompletionListener { it.release() }
                }.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
