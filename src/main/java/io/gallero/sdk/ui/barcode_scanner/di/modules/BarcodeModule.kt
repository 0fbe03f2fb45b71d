/*
 * Supplies the single-barcode camera view model to the per-activity graph. The module is built
 * with a BarcodeScanningSession and exposes it as a binding, so the view model and any other
 * consumer in the graph share that one session.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.ui.coroutines.IDispatchersProvider
import io.gallero.sdk.ui.di.PerActivity
import io.gallero.sdk.ui.di.ViewModelKey
import io.gallero.sdk.ui.view.barcode.BarcodeCameraViewModel
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase
import io.gallero.sdk.ui.view.interactor.SaveBarcodeTakenPictureUseCase

@Module
class BarcodeModule(private val barcodeScanningSession: BarcodeScanningSession) {

    /**
     * Enters the view model into the class-keyed map read by ViewModelFactory. The per-activity
     * scope yields one instance per component.
     */
    @Provides @IntoMap @PerActivity @ViewModelKey(BarcodeCameraViewModel::class)
    fun provideBarcodeCameraViewModel(
            detector: GalleroBarcodeDetector,
            saveBarcodeTakenPictureUseCase: SaveBarcodeTakenPictureUseCase,
            saveBarcodePreviewFrameUseCase: SaveBarcodePreviewFrameUseCase,
            barcodeScanningSession: BarcodeScanningSession,
            dispatchersProvider: IDispatchersProvider,
    ): ViewModel = BarcodeCameraViewModel(detector, saveBarcodeTakenPictureUseCase, saveBarcodePreviewFrameUseCase, barcodeScanningSession, dispatchersProvider)

    /**
     * Returns the session the module was built with, rather than a new one.
     */
    @Provides
    @PerActivity
    fun provideLastScannedBarcodeHolder(): BarcodeScanningSession = barcodeScanningSession
}
