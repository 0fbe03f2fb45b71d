package io.peldatia.android.modules.adduser

import dagger.Module

/**
 * Declares no bindings. It exists only as an empty Dagger module.
 */
@Module
abstract class SCAddUserProvider
