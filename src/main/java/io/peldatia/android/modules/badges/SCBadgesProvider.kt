package io.peldatia.android.modules.badges

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.peldatia.android.modules.badges.view.SCBadgesFragment

/**
 * Contributes the injector of SCBadgesFragment, built with SCBadgesModule.
 */
@Module
abstract class SCBadgesProvider {
    @ContributesAndroidInjector(modules = [SCBadgesModule::class])
    abstract fun bindBadgesFragment(): SCBadgesFragment
}
