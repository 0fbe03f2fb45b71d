/*
 * Declares the audit-details presenter contract, binding ISCPresenter's view and interactor types
 * to the audit-details ones.
 */
package io.peldatia.android.modules.audit.presenter

import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor
import io.peldatia.android.modules.audit.view.ISCAuditDetailsView
import io.peldatia.android.modules.base.presenter.ISCPresenter

interface ISCAuditDetailsPresenter<V : ISCAuditDetailsView, I : ISCAuditDetailsInteractor> : ISCPresenter<V, I>
