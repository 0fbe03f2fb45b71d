/*
 * Supplies the batch barcode list view model and the optional data mapper it uses. The module is
 * built with a mapper class or null. The mapper is created once per component by reflection and
 * handed to BatchBarcodeListViewModel with the session and dispatchers provider from the graph.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper
import io.gallero.sdk.exceptions.barcode.BatchBarcodesConfigurationException
import io.gallero.sdk.ui.coroutines.IDispatchersProvider
import io.gallero.sdk.ui.di.PerActivity
import io.gallero.sdk.ui.di.ViewModelKey
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession
import io.gallero.sdk.ui.view.barcode.batch.BatchBarcodeListViewModel

@Module
class BatchBarcodeModule(private val dataMapperClass: Class<out FormattedBarcodeDataMapper>?) {

    @Provides @IntoMap @PerActivity @ViewModelKey(BatchBarcodeListViewModel::class)
    fun provideBatchBarcodeListViewModel(
            dataMapper: FormattedBarcodeDataMapper?,
            barcodeScanningSession: BarcodeScanningSession,
            dispatchersProvider: IDispatchersProvider,
    ): ViewModel = BatchBarcodeListViewModel(dataMapper, barcodeScanningSession, dispatchersProvider)

    @Provides
    @PerActivity
    fun provideFormattedBarcodeDataMapper(): FormattedBarcodeDataMapper? {
        return try {
            dataMapperClass?.getDeclaredConstructor()?.newInstance()
        } catch (e: NoSuchMethodException) {
            throw BatchBarcodesConfigurationException(
                    "Cannot instantiate callback: make sure that class implementing io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper is static (java) or non-inner (Kotlin), has default (empty) constructor and does not touch members of enclosing method or class. See example: " +
                            "https://code.example/sdk-example-android/MainActivity.kt",
            )
        }
    }
}
