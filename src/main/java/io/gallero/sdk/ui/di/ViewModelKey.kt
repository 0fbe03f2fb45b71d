package io.gallero.sdk.ui.di

import dagger.MapKey

/**
 * Marks provider functions whose results are collected into a Dagger map.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey
