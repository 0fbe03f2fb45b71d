/*
 * Binds the mode-passcode interactor and presenter interfaces for Dagger. Each provider takes the
 * instance the graph supplies for the concrete class and returns it unchanged, so code that asks
 * for the interface gets that object.
 */
package io.peldatia.android.modules.modepasscode

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor
import io.peldatia.android.modules.modepasscode.interactor.SCModePasscodeInteractor
import io.peldatia.android.modules.modepasscode.presenter.ISCModePasscodePresenter
import io.peldatia.android.modules.modepasscode.presenter.SCModePasscodePresenter
import io.peldatia.android.modules.modepasscode.view.ISCModePasscodeView

@Module
class SCModePasscodeModule {

    @Provides
     fun provideModePasscodeInteractor(interactor: SCModePasscodeInteractor) : ISCModePasscodeInteractor {
        return interactor
    }

    /**
     * Dagger keys bindings by their full generic type, so injection sites must request exactly
     * these view and interactor type arguments.
     */
    @Provides
     fun provideModePasscodePresenter(presenter: SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>)
    : ISCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor> {
        return presenter
    }
}
