/*
 * Dagger module that binds the camera permission screen's interfaces to their concrete classes.
 * Anything asking for the interactor or presenter interface receives the constructor-injected
 * implementation.
 */
package io.peldatia.android.modules.camera

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor
import io.peldatia.android.modules.camera.interactor.SCCameraPermissionInteractor
import io.peldatia.android.modules.camera.presenter.ISCCameraPermissionPresenter
import io.peldatia.android.modules.camera.presenter.SCCameraPermissionPresenter
import io.peldatia.android.modules.camera.view.ISCCameraPermissionView

@Module
class SCCameraPermissionModule {

    @Provides
    fun provideCameraPermissionInteractor(interactor: SCCameraPermissionInteractor)
            : ISCCameraPermissionInteractor {
        return interactor
    }

    /**
     * The generic arguments here must match the injected field's type exactly, because Dagger keys
     * bindings on the full parameterized type.
     */
    @Provides
    fun providePresenter(presenter: SCCameraPermissionPresenter<ISCCameraPermissionView,
            ISCCameraPermissionInteractor>): ISCCameraPermissionPresenter<ISCCameraPermissionView,
            ISCCameraPermissionInteractor> {
        return presenter
    }

}
