/*
 * Builds a Dagger subcomponent that injects SCModePasscodeFragment.
 */
package io.peldatia.android.modules.modepasscode

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment

/**
 * Contributes the injector of SCModePasscodeFragment, built with SCModePasscodeModule.
 */
@Module
abstract class SCModePasscodeProvider {
    /**
     * Bindings from SCModePasscodeModule are visible only inside this generated subcomponent.
     */
    @ContributesAndroidInjector(modules = [SCModePasscodeModule::class])
    abstract fun bindModePasscodeFragment(): SCModePasscodeFragment
}
