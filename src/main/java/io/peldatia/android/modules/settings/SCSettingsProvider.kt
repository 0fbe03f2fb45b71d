/*
 * dagger-android generates a subcomponent from this that injects SCSettingsFragment; a parent
 * component must include this module.
 */
package io.peldatia.android.modules.settings

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.peldatia.android.modules.settings.view.SCSettingsFragment

/**
 * Contributes the injector of SCSettingsFragment, built with SCSettingsModule.
 */
@Module
abstract class SCSettingsProvider {
    @ContributesAndroidInjector(modules = [SCSettingsModule::class])
    abstract fun bindSettingsFragment(): SCSettingsFragment
}
