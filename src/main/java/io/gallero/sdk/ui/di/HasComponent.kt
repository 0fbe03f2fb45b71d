package io.gallero.sdk.ui.di

/**
 * Interface which helps to get Dagger component from activities.
 */
interface HasComponent<C> {
}
