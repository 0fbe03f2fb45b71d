/*
 * Injection scope annotation: a scoped binding yields one instance per component carrying it.
 */
package io.gallero.sdk.ui.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SDKUISingleton
