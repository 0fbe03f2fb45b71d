package io.peldatia.android.modules.profile

import dagger.Module

/**
 * Declares no bindings; it only marks a Dagger module for this screen.
 */
@Module
abstract class SCProfileProvider
