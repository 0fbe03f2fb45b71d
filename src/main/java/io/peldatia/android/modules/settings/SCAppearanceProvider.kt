package io.peldatia.android.modules.settings

import dagger.Module

/**
 * Abstract module with no bindings; it adds nothing to the graph.
 */
@Module
abstract class SCAppearanceProvider
