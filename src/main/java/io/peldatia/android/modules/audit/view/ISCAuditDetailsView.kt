package io.peldatia.android.modules.audit.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * View contract for the audit-details screen.
 */
interface ISCAuditDetailsView : ISCView {
    fun onRetry()
}
