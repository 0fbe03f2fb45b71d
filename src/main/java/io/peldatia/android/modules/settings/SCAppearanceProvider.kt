/*
 * dagger-android generates a subcomponent from this, which supplies the appearance presenter and
 * interactor; a parent component must include this module.
 */
package io.peldatia.android.modules.settings

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.peldatia.android.modules.settings.view.SCAppearanceFragment

/**
 * Contributes the injector of SCAppearanceFragment, built with SCAppearanceModule.
 */
@Module
abstract class SCAppearanceProvider {
    @ContributesAndroidInjector(modules = [SCAppearanceModule::class])
    abstract fun bindSettingsFragment(): SCAppearanceFragment
}
