/*
 * Plain enums without logic; some of them are converted to SDK enums elsewhere by constant name.
 */
package io.gallero.sdk.ui.configuration.json

/** Scanner screen settings, as named in the screen's JSON configuration. */
enum class JsonBarcodesExtensionFilter { ONLY_WITH_EXTENSIONS, ONLY_WITHOUT_EXTENSIONS }

enum class JsonCameraModule { FRONT, BACK, BACK_WIDEST }

enum class JsonCameraPreviewMode { FILL_IN, FIT_IN }

enum class JsonOrientationLockMode { NONE, PORTRAIT, LANDSCAPE }

/**
 * Must keep BarcodeDialogFormat's constant names, since its toSdk converts with valueOf(name).
 */
enum class JsonBarcodeDialogFormat { CODE, TYPE_AND_CODE }

enum class JsonBarcodeOverlayTextFormat { NONE, CODE, CODE_AND_TYPE }

enum class JsonBlurEffect { LIGHT, DARK, EXTRA_LIGHT }
