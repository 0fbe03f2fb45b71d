package io.peldatia.android.modules.training

import dagger.Module

/**
 * Empty Dagger module; including it adds no bindings.
 */
@Module
abstract class SCTrainingProvider
