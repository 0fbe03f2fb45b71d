package io.peldatia.android.modules.modepasscode

import dagger.Module

/**
 * A Dagger module that declares no bindings.
 */
@Module
abstract class SCModePasscodeProvider
