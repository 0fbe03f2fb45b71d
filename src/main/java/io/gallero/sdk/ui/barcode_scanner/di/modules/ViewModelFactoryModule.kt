/*
 * Collects every view model provider added to the map in this graph into one per-activity
 * ViewModelFactory. @JvmSuppressWildcards keeps the Provider type free of wildcards, so it matches
 * Dagger's map binding.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import io.gallero.sdk.ui.di.PerActivity
import io.gallero.sdk.ui.di.modules.ViewModelFactory

import javax.inject.Provider

@Module
class ViewModelFactoryModule {

    @Provides
    @PerActivity
    fun bindViewModelFactory(
            providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory = ViewModelFactory(providers)
}
