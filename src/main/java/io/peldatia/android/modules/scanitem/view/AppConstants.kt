package io.peldatia.android.modules.scanitem.view

object AppConstants {
    /** How long a barcode read by an external scanner stays on screen before the next scan, in ms. */
    const val INTERACTOR_BAR_CODE_DELAY = 1000L
}
