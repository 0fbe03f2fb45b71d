/*
 * Provides increment and decrement calls whose bodies are empty, so calling them has no effect.
 */
package io.peldatia.android.utils

object EspressoIdlingResource {

    fun increment() {
    }

    fun decrement() {
    }
}
