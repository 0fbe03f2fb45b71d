/*
 * Marker view contract for the dashboard, adding nothing to ISCView.
 */
package io.peldatia.android.modules.dashboard.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCDashboardView : ISCView
