package io.gallero.sdk.ui.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Factory to provide view model instances for classes annotated with [io.gallero.sdk.ui.di.ViewModelKey]
 * @property providers each provider provides [ViewModel] instance wrapped in [javax.inject.Provider] interface
 */
internal class ViewModelFactory(private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match is tried first; the subclass scan only runs when this misses.
        var creator: Provider<out ViewModel>? = providers[modelClass]
        if (creator == null) {
            // no exact match: use the first provider registered for a subclass of the requested class
            for (entry in providers) {
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }
        // Throws IllegalStateException when no registered key equals or extends modelClass.
        if (creator == null) {
            error("unknown model class $modelClass")
        }

        // Unchecked cast; the instance's real type is whatever the matched provider returns.
        return creator.get() as T
    }
}
