/*
 * Marks the settings screen's view; it adds nothing to the base view.
 */
package io.peldatia.android.modules.settings.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCSettingsView : ISCView
