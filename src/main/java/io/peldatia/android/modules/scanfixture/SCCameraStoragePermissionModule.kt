/*
 * Tells Dagger which concrete classes back the camera and storage permission screen. Each
 * @Provides method takes the concrete object, which Dagger must be able to build itself, and
 * returns it unchanged, typed as its interface.
 */
package io.peldatia.android.modules.scanfixture

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor
import io.peldatia.android.modules.scanfixture.interactor.SCCameraStoragePermissionInteractor
import io.peldatia.android.modules.scanfixture.presenter.ISCCameraStoragePermissionPresenter
import io.peldatia.android.modules.scanfixture.presenter.SCCameraStoragePermissionPresenter
import io.peldatia.android.modules.scanfixture.view.ISCCameraStoragePermissionView

@Module
class SCCameraStoragePermissionModule {

    @Provides
    fun provideInteractor(interactor: SCCameraStoragePermissionInteractor): ISCCameraStoragePermissionInteractor =
        interactor

    /**
     * The presenter is bound with its type arguments fixed to the view and interactor interfaces,
     * so injection sites must ask for exactly that parameterised type.
     */
    @Provides
    fun providePresenter(presenter: SCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>):
            ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor> =
        presenter
}
