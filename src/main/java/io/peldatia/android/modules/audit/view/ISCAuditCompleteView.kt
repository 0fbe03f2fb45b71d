package io.peldatia.android.modules.audit.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * View contract for the audit-complete screen; it adds nothing to ISCView.
 */
interface ISCAuditCompleteView : ISCView {
}
