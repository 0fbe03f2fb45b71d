/*
 * Dagger bindings for image capture. They map the interactor and presenter interfaces to their
 * concrete classes by returning the injected concrete instance as is.
 */
package io.peldatia.android.modules.scanfixture

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor
import io.peldatia.android.modules.scanfixture.interactor.SCImageCaptureInteractor
import io.peldatia.android.modules.scanfixture.presenter.ISCImageCapturePresenter
import io.peldatia.android.modules.scanfixture.presenter.SCImageCapturePresenter
import io.peldatia.android.modules.scanfixture.view.ISCImageCaptureView

@Module
class SCImageCaptureModule {
    @Provides
    fun provideInteractor(interactor: SCImageCaptureInteractor): ISCImageCaptureInteractor = interactor

    /**
     * The type arguments here must match the ones at the injection site, or Dagger finds no
     * binding.
     */
    @Provides
    fun providePresenter(presenter: SCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>):
            ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor> = presenter
}
