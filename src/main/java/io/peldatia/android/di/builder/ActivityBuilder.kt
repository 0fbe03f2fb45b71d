package io.peldatia.android.di.builder

import dagger.Module

/**
 * Empty module; it declares no activity bindings and no methods.
 */
@Module
internal abstract class ActivityBuilder
