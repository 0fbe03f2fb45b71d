package io.peldatia.android.modules.walkthrough.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * Adds nothing to ISCView.
 */
interface ISCWalkThroughView : ISCView
