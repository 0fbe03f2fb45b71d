/*
 * View contract for the training screen; it adds nothing to ISCView.
 */
package io.peldatia.android.modules.training.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCTrainingView : ISCView
