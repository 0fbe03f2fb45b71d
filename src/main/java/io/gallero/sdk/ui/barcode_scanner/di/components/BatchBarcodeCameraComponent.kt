/*
 * Per-activity Dagger graph for BatchBarcodeScannerActivity, built on
 * BarcodeScannerSDKUIComponent. It shares the permission, dispatcher and factory modules with the
 * single-barcode graph and swaps in BatchBarcodeModule. Because BatchBarcodeModule takes a mapper
 * class, the builder must receive an instance of it.
 */
package io.gallero.sdk.ui.barcode_scanner.di.components

import dagger.Component

import io.gallero.sdk.ui.barcode_scanner.di.modules.BatchBarcodeModule
import io.gallero.sdk.ui.barcode_scanner.di.modules.DispatchersModule
import io.gallero.sdk.ui.barcode_scanner.di.modules.PermissionsModule
import io.gallero.sdk.ui.barcode_scanner.di.modules.ViewModelFactoryModule
import io.gallero.sdk.ui.barcode_scanner.view.barcode.batch.BatchBarcodeScannerActivity
import io.gallero.sdk.ui.di.PerActivity

@PerActivity
@Component(
    dependencies = [
        BarcodeScannerSDKUIComponent::class,
    ],
    modules = [
        ViewModelFactoryModule::class,
        BatchBarcodeModule::class,
        PermissionsModule::class,
        DispatchersModule::class,
    ],
)
interface BatchBarcodeCameraComponent {
    fun inject(batchBarcodeActivity: BatchBarcodeScannerActivity)
}
