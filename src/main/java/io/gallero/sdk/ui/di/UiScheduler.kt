/*
 * Runtime-retained injection qualifier that tells one binding apart from others of its type.
 */
package io.gallero.sdk.ui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UiScheduler
