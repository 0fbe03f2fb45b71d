/*
 * Binds the audit-complete interactor and presenter interfaces to their concrete classes for
 * Dagger. Each provider returns the instance Dagger builds, so callers asking for the interface
 * get the injected implementation.
 */
package io.peldatia.android.modules.audit

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor
import io.peldatia.android.modules.audit.interactor.SCAuditCompleteInteractor
import io.peldatia.android.modules.audit.presenter.ISCAuditCompletePresenter
import io.peldatia.android.modules.audit.presenter.SCAuditCompletePresenter
import io.peldatia.android.modules.audit.view.ISCAuditCompleteView

@Module
class SCAuditCompleteModule() {

    @Provides
    fun provideAuditCompleteInteractor(interactor: SCAuditCompleteInteractor): ISCAuditCompleteInteractor = interactor

    /**
     * The type parameters are fixed to the complete-screen view and interactor interfaces, so
     * injection must request exactly this parameterized form.
     */
    @Provides
    fun provideAuditCompletePresenter(presenter: SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor>)
            : ISCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor> = presenter

}
