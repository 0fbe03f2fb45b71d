/*
 * Per-activity Dagger graph for BarcodeScannerActivity. It takes SDK-wide objects from
 * BarcodeScannerSDKUIComponent and adds the view models, permissions and dispatchers from its
 * modules. BarcodeModule has no no-argument constructor, so Dagger requires an instance of it when
 * the component is built.
 */
package io.gallero.sdk.ui.barcode_scanner.di.components

import dagger.Component

import io.gallero.sdk.ui.barcode_scanner.di.modules.BarcodeModule
import io.gallero.sdk.ui.barcode_scanner.di.modules.DispatchersModule
import io.gallero.sdk.ui.barcode_scanner.di.modules.PermissionsModule
import io.gallero.sdk.ui.barcode_scanner.di.modules.ViewModelFactoryModule
import io.gallero.sdk.ui.barcode_scanner.view.barcode.BarcodeScannerActivity
import io.gallero.sdk.ui.di.PerActivity

@PerActivity
@Component(
    dependencies = [
        BarcodeScannerSDKUIComponent::class,
    ],
    modules = [
        ViewModelFactoryModule::class,
        BarcodeModule::class,
        PermissionsModule::class,
        DispatchersModule::class,
    ],
)
interface BarcodeCameraComponent {
    fun inject(barcodeActivity: BarcodeScannerActivity)
}
