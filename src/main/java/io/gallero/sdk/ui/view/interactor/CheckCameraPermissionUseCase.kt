/*
 * Emits once whether the app holds the camera permission. The check runs each time the Flow is
 * collected, not when the Flow is built.
 */
package io.gallero.sdk.ui.view.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class CheckCameraPermissionUseCase @Inject constructor(private val context: Context) {
    fun checkCameraPermission(): Flow<Boolean> = flow {
        val status = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        emit(status == PackageManager.PERMISSION_GRANTED)
    }.take(1)
}
