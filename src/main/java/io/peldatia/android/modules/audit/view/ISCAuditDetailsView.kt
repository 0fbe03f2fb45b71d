package io.peldatia.android.modules.audit.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * View contract for the audit-details screen; it adds nothing to ISCView.
 */
interface ISCAuditDetailsView : ISCView {
}
