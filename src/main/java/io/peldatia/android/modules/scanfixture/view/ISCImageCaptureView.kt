/*
 * Declares the image capture view, with no members beyond the base view.
 */
package io.peldatia.android.modules.scanfixture.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCImageCaptureView : ISCView
