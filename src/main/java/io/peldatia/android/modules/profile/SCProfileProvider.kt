package io.peldatia.android.modules.profile

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.peldatia.android.modules.profile.view.SCProfileFragment

/**
 * Contributes the injector of SCProfileFragment, built with SCProfileModule.
 */
@Module
abstract class SCProfileProvider {
    @ContributesAndroidInjector(modules = [SCProfileModule::class])
    abstract fun profileFragment(): SCProfileFragment
}
