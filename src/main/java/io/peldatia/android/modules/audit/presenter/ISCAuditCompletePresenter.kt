/*
 * Declares the audit-complete presenter contract, binding ISCPresenter's view and interactor types
 * to the audit-complete ones.
 */
package io.peldatia.android.modules.audit.presenter

import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor
import io.peldatia.android.modules.audit.view.ISCAuditCompleteView
import io.peldatia.android.modules.base.presenter.ISCPresenter

interface ISCAuditCompletePresenter<V : ISCAuditCompleteView, I : ISCAuditCompleteInteractor> : ISCPresenter<V, I>
