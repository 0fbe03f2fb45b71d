package io.gallero.sdk.util

import android.content.Context
import java.io.Reader

/**
 * A reader of the app's asset [name] (UTF-8).
 */
fun Context?.openAssetReader(name: String): Reader =
    checkNotNull(this) { "No context to open asset $name" }.assets.open(name).bufferedReader()
