/*
 * Binds the audit-details interactor and presenter interfaces to their concrete classes for
 * Dagger. Each provider returns the argument unchanged, so callers that ask for the interface
 * receive the injected implementation.
 */
package io.peldatia.android.modules.audit

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor
import io.peldatia.android.modules.audit.interactor.SCAuditDetailsInteractor
import io.peldatia.android.modules.audit.presenter.ISCAuditDetailsPresenter
import io.peldatia.android.modules.audit.presenter.SCAuditDetailsPresenter
import io.peldatia.android.modules.audit.view.ISCAuditDetailsView

@Module
class SCAuditDetailsModule {

    @Provides
    fun provideAuditDetailsInteractor(interactor: SCAuditDetailsInteractor): ISCAuditDetailsInteractor = interactor

    /**
     * The presenter is bound only for the details view and interactor type arguments; a request
     * with other type arguments finds no binding here.
     */
    @Provides
    fun provideAuditDetailsPresenter(presenter: SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor>)
            : ISCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor> = presenter

}
