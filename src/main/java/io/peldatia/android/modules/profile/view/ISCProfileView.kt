/*
 * Marker view contract for the profile screen that adds nothing to ISCView.
 */
package io.peldatia.android.modules.profile.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCProfileView : ISCView
