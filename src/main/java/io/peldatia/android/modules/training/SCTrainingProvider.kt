package io.peldatia.android.modules.training

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.peldatia.android.modules.training.view.SCTrainingFragment

/**
 * Contributes the injector of SCTrainingFragment, built with SCTrainingModule.
 */
@Module
abstract class SCTrainingProvider {
    @ContributesAndroidInjector(modules = [SCTrainingModule::class])
    abstract fun trainingFragment(): SCTrainingFragment
}
