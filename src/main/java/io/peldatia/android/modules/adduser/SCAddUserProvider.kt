package io.peldatia.android.modules.adduser

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.peldatia.android.modules.adduser.view.SCAddUserFragment

/**
 * Contributes the injector of SCAddUserFragment, built with SCAddUserModule.
 */
@Module
abstract class SCAddUserProvider {
    @ContributesAndroidInjector(modules = [SCAddUserModule::class])
    abstract fun bindAddUserFragment(): SCAddUserFragment
}
