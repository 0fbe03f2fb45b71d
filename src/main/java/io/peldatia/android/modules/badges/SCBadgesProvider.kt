package io.peldatia.android.modules.badges

import dagger.Module

/**
 * Declares no bindings; it only marks the class as a Dagger module.
 */
@Module
abstract class SCBadgesProvider
