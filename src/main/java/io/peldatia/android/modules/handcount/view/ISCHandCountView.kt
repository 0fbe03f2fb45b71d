package io.peldatia.android.modules.handcount.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * Marker view interface; declares no members beyond those of ISCView.
 */
interface ISCHandCountView : ISCView
