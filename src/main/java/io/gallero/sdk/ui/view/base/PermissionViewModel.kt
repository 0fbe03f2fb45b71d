/*
 * Turns camera permission checks into a Boolean flow plus router events for the screen. For each
 * false result, checkPermission first sends RequestCameraPermission and then emits the result.
 * onCameraPermissionChanged only emits. activateCameraPermission sends
 * ShowCameraPermissionSetting, and events are forwarded from an internal RouterImpl.
 */
package io.gallero.sdk.ui.view.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.Router
import io.gallero.sdk.ui.utils.RouterImpl
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PermissionViewModel(private val checkCameraPermissionUseCase: CheckCameraPermissionUseCase) :
    ViewModel(), Router, IPermissionViewModel {

    private val router = RouterImpl()
    /**
     * With no replay, a collector that subscribes late misses earlier results. The single buffer
     * slot lets emit go on without waiting for a slow collector.
     */
    override val permissionFlow =
        MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1)

    /**
     * Each call launches a new collection in viewModelScope, so repeated calls keep collecting
     * side by side until the ViewModel is cleared.
     */
    fun checkPermission() {
        checkCameraPermissionUseCase.checkCameraPermission()
            .onEach { isGranted ->
                if (!isGranted) {
                    sendEvent(PermissionEvents.RequestCameraPermission)
                }
                permissionFlow.emit(isGranted)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    override val events: SharedFlow<Event>
        get() = router.events

    override suspend fun <T : Event> sendEvent(event: T) {
        router.emit(event)
    }

    override fun activateCameraPermission() {
        viewModelScope.launch {
            sendEvent(PermissionEvents.ShowCameraPermissionSetting)
        }
    }

    fun onCameraPermissionChanged() {
        checkCameraPermissionUseCase.checkCameraPermission()
            .onEach { isGranted ->
                permissionFlow.emit(isGranted)
            }
            .launchIn(viewModelScope)
    }
}
