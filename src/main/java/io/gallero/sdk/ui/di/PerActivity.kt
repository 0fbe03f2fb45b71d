package io.gallero.sdk.ui.di

import javax.inject.Scope

/**
 * A annotation type which specifies that an `@Inject` type should only be instantiated once per activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
