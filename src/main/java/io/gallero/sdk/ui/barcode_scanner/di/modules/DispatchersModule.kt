/*
 * Unscoped, so each injection point receives a new DispatchersProvider instance.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules

import dagger.Module
import dagger.Provides

import io.gallero.sdk.ui.coroutines.DispatchersProvider
import io.gallero.sdk.ui.coroutines.IDispatchersProvider

@Module
class DispatchersModule {
    @Provides
    fun provideDispatchersProvider(): IDispatchersProvider = DispatchersProvider()
}
