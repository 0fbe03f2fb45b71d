package io.peldatia.android.modules.scanitem.view

/**
 * Which parts of the scan screen show: the main panel, and the area header.
 */
data class SCLayoutVisibility(val visibility: Boolean, val scAreaLayoutVisibility: Boolean)
