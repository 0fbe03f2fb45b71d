/*
 * Holds a JSON-derived scanner configuration and a native one, and pushes their parameters onto a
 * barcode camera view, its bindings, its view model and a confirmation dialog configuration.
 * setConfiguration only stores the two objects, and nothing is applied until applyConfiguration
 * runs. Without a prior setConfiguration both parameter lists are empty and every target keeps its
 * own defaults. JSON parameters are applied first, in the order their iterator yields them, and
 * native parameters are applied after them. So when both set the same target, such as the barcode
 * filter or the zoom ratio, the native call comes last. The beep flag is the only value kept here
 * for later reads.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import android.app.Activity
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.gallero.sdk.barcode.BarcodeEanUpcNoExtensionsFilter
import io.gallero.sdk.barcode.BarcodeExtensionsFilter
import io.gallero.sdk.barcode.BarcodeFilter
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.configuration.json.JsonBarcodesExtensionFilter
import io.gallero.sdk.ui.configuration.json.toSdk
import io.gallero.sdk.ui.view.barcode.BarcodeCameraView
import io.gallero.sdk.ui.view.barcode.BarcodeCameraViewModel
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerJsonConfiguration
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerNativeConfiguration
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerNativeParam
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerParameter
import io.gallero.sdk.ui.view.barcode.configuration.json.iterator
import io.gallero.sdk.ui.view.barcode.configuration.json.toSdk
import io.gallero.sdk.ui.view.barcode.dialog.BarcodeConfirmationDialogConfiguration
import java.util.EnumSet
import kotlin.math.roundToInt

/**
 * Helper class for applying barcode scanner parameters to views and view models.
 */
internal class BarcodeCameraConfigurationHelper {

    /**
     * Native configuration stored by setConfiguration. While it is null the native loop in
     * applyConfiguration has nothing to iterate.
     */
    private var nativeConfiguration: BarcodeScannerNativeConfiguration? = null

    /**
     * JSON configuration read back field by field inside applyConfiguration. Most branches use !!
     * on the field that matches the iterated parameter, so a parameter yielded while its field is
     * null throws NullPointerException.
     */
    private var jsonConfiguration: BarcodeScannerJsonConfiguration? = null

    /**
     * Internal variable to hold the flag of enabling/disabling beep sound after detecting a Barcode.
     */
    private var successBeepEnabled = true

    /**
     * Applies the stored configurations to the given targets and mutates
     * barcodeConfirmationDialogConfiguration in place. Calling it again reapplies the same values,
     * because the stored configurations are not consumed.
     */
    internal fun applyConfiguration(
        barcodeCameraViewModel: BarcodeCameraViewModel,
        barcodeCameraView: BarcodeCameraView,
        barcodeConfirmationDialogConfiguration: BarcodeConfirmationDialogConfiguration
    ) {
        val binding = barcodeCameraView.cameraBinding
        // Falls back to an empty list, so a missing configuration simply skips its loop rather
        // than failing.
        val parametersToApply =
            jsonConfiguration?.iterator ?: emptyList()
        val nativeParametersToApply =
            nativeConfiguration?.iterator ?: emptyList()

        for (param in parametersToApply) {
            when (param) {
                // Version and Screen are accepted but change nothing on the view or the view
                // model.
                BarcodeScannerParameter.Version,
                BarcodeScannerParameter.Screen -> {
                }

                BarcodeScannerParameter.Gs1HandlingMode ->
                    barcodeCameraViewModel.setGs1Handling((jsonConfiguration?.gs1HandlingMode!!).toSdk())

                BarcodeScannerParameter.MinimumTextLength ->
                    barcodeCameraViewModel.setMinimumTextLength(jsonConfiguration?.minimumTextLength!!)

                BarcodeScannerParameter.MaximumTextLength ->
                    barcodeCameraViewModel.setMaximumTextLength(jsonConfiguration?.maximumTextLength!!)

                BarcodeScannerParameter.TouchToFocusEnabled -> barcodeCameraView.cameraBinding
                    .cameraContainer
                    .cameraConfiguration
                    .setAutoFocusOnTouch(jsonConfiguration?.touchToFocusEnabled!!)

                BarcodeScannerParameter.OrientationLockMode ->
                    (jsonConfiguration?.orientationLockMode!!).toSdk()?.let { barcodeCameraView.setCameraOrientationMode(it) }

                BarcodeScannerParameter.FlashEnabled ->
                    barcodeCameraViewModel.setFlashEnabled(jsonConfiguration?.flashEnabled!!)

                // Both color parameters share this branch, and it recomputes both colors each
                // time. If only one is configured, the other falls back to its resource default.
                // If both are configured, the branch runs twice with identical results.
                BarcodeScannerParameter.TopBarButtonsColor,
                BarcodeScannerParameter.FlashButtonInactiveColor -> {
                    val topBarButtonsSdkColor =
                        if (parametersToApply.contains(BarcodeScannerParameter.TopBarButtonsColor)) {
                            (jsonConfiguration?.topBarButtonsColor!!).toSdk()
                        } else {
                            ContextCompat.getColor(
                                barcodeCameraView.context,
                                R.color.gallero_sdk_barcode_scanner_default_top_bar_buttons_color
                            )
                        }

                    val barcodeScannerFlashInactiveSdkColor =
                        if (parametersToApply.contains(BarcodeScannerParameter.FlashButtonInactiveColor)) {
                            (jsonConfiguration?.flashButtonInactiveColor!!).toSdk()
                        } else {
                            ContextCompat.getColor(
                                barcodeCameraView.context,
                                R.color.gallero_sdk_barcode_scanner_default_flash_inactive_color
                            )
                        }

                    // State lists match the first entry whose states all hold, so pressed wins
                    // over checked. A pressed but unchecked flash button therefore shows the top
                    // bar color, and only an unpressed, unchecked one shows the inactive color.
                    val barcodeTopButtonsTintColor = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            topBarButtonsSdkColor,
                            topBarButtonsSdkColor,
                            barcodeScannerFlashInactiveSdkColor
                        )
                    )

                    with(binding) {
                        flashButton.setColorFilter(barcodeTopButtonsTintColor)
                        // The cancel button receives both the state list and the plain top bar
                        // color.
                        cancelButton.setColor(barcodeTopButtonsTintColor, topBarButtonsSdkColor)
                    }

                    // The camera permission screen reuses the top bar button color for its
                    // message, its settings button and its icon tint.
                    barcodeCameraView.permissionBinding.messageView.setTextColor(topBarButtonsSdkColor)
                    barcodeCameraView.permissionBinding.settingsButton.setTextColor(topBarButtonsSdkColor)
                    barcodeCameraView.permissionBinding.iconView.setColorFilter(topBarButtonsSdkColor)
                }

                BarcodeScannerParameter.TopBarBackgroundColor -> {
                    val barcodeScannerTopBarBackgroundSdkColor =
                        (jsonConfiguration?.topBarBackgroundColor!!).toSdk()
                    // The view's context must be an Activity here, or the cast throws
                    // ClassCastException.
                    val window = (barcodeCameraView.context as Activity).window

                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window?.statusBarColor = barcodeScannerTopBarBackgroundSdkColor
                    // A luminance above 0.5 counts as a light background, so the light status bar
                    // flag is set to keep the icons readable. White, with luminance 1.0, sets the
                    // flag. Black, with luminance 0, leaves systemUiVisibility untouched. The
                    // assignment replaces every other visibility flag rather than adding to them.
                    if (ColorUtils.calculateLuminance(barcodeScannerTopBarBackgroundSdkColor) > 0.5) {
                        window?.decorView?.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }

                    // The permission screen's button container reuses the same background color as
                    // the top bar.
                    binding.topBar.setBackgroundColor(barcodeScannerTopBarBackgroundSdkColor)
                    barcodeCameraView.permissionBinding.buttonContainer.setBackgroundColor(barcodeScannerTopBarBackgroundSdkColor)
                }

                BarcodeScannerParameter.CancelButtonTitle ->
                    with(binding) {
                        cancelButton.text = jsonConfiguration?.cancelButtonTitle!!
                    }

                BarcodeScannerParameter.ReplaceCancelButtonWithIcon ->
                    with(binding) {
                        // Only a true value swaps in the cross icon. A false value leaves the
                        // button as it already is.
                        if (jsonConfiguration?.replaceCancelButtonWithIcon!!) {
                            cancelButton.setImageDrawableResource(R.drawable.ic_cross)
                        }
                    }

                BarcodeScannerParameter.UseButtonsAllCaps -> {
                    val allCaps = jsonConfiguration?.useButtonsAllCaps!!
                    with(binding) {
                        cancelButton.setAllCaps(allCaps)
                        barcodeCameraView.permissionBinding.settingsButton.setAllCaps(allCaps)
                    }
                }

                BarcodeScannerParameter.CameraPreviewMode ->
                    barcodeCameraView.setCameraPreviewMode((jsonConfiguration?.cameraPreviewMode!!).toSdk())

                // The factor is treated as a 0..1 position inside the zoom range and is skipped
                // entirely when no range is configured. A missing bound falls back to 0.2 for the
                // minimum or 100 for the maximum. For example, a range of 1 to 5 with a factor of
                // 0.5 gives a zoom ratio of 1 + 4 × 0.5 = 3.
                BarcodeScannerParameter.CameraZoomFactor -> if (jsonConfiguration?.cameraZoomRange != null) {
                    val cameraZoomRangeJson =
                        jsonConfiguration?.cameraZoomRange
                    val max = cameraZoomRangeJson?.maxZoom?.toFloat() ?: 100f
                    val min = cameraZoomRangeJson?.minZoom?.toFloat() ?: 0.2f
                    val lerp = min + (max - min) * jsonConfiguration?.cameraZoomFactor!!
                    barcodeCameraView.setCameraZoomRatio(lerp.toFloat())
                }

                // Passes the range to the view separately from the ratio computed in the
                // CameraZoomFactor branch.
                BarcodeScannerParameter.CameraZoomRange -> barcodeCameraView.setCameraZoomRange(
                    (jsonConfiguration?.cameraZoomRange!!).toSdk()
                )

                BarcodeScannerParameter.ViewFinderEnabled -> barcodeCameraView.cameraBinding.cameraContainer.finderViewController.setFinderEnabled(
                    jsonConfiguration?.viewFinderEnabled!!
                )

                // Wraps the single configured ratio in a list, because the controller takes a list
                // of aspect ratios.
                BarcodeScannerParameter.FinderAspectRatio -> barcodeCameraView.cameraBinding.cameraContainer.finderViewController.setAspectRatios(
                    listOf(
                        (jsonConfiguration?.finderAspectRatio!!).toSdk()
                    )
                )

                BarcodeScannerParameter.CameraOverlayColor -> barcodeCameraView.cameraBinding.cameraContainer.finderViewController.setOverlayColor(
                    (jsonConfiguration?.cameraOverlayColor!!).toSdk()
                )

                BarcodeScannerParameter.FinderLineColor -> barcodeCameraView.cameraBinding.cameraContainer.finderViewController.setStrokeColor(
                    (jsonConfiguration?.finderLineColor!!).toSdk()
                )

                // The width is truncated to a whole dp before the dp-to-pixel conversion. For
                // example, 2.7 becomes 2 dp, which at a density of 3.0 gives 6 px after rounding.
                BarcodeScannerParameter.FinderLineWidth -> barcodeCameraView.cameraBinding.cameraContainer.finderViewController.setStrokeWidth(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        jsonConfiguration?.finderLineWidth!!.toInt().toFloat(),
                        barcodeCameraView.context.resources.displayMetrics
                    ).roundToInt()
                )

                BarcodeScannerParameter.FinderTextHint -> barcodeCameraView.descriptionBinding.hint.text =
                    jsonConfiguration?.finderTextHint!!

                BarcodeScannerParameter.FinderTextHintColor -> barcodeCameraView.descriptionBinding.hint.setTextColor(
                    (jsonConfiguration?.finderTextHintColor!!).toSdk()
                )

                // Each JSON format is converted with toSdk, and the whole converted list replaces
                // the formats on the view model.
                BarcodeScannerParameter.BarcodeFormats -> barcodeCameraViewModel.setBarcodeFormats(
                    jsonConfiguration?.barcodeFormats?.map { it.toSdk() }!!
                )

                BarcodeScannerParameter.AcceptedDocumentFormats -> barcodeCameraViewModel.setDocumentFormats(
                    jsonConfiguration?.acceptedDocumentFormats?.map { it.toSdk() }!!
                )

                // A missing timeout is passed to the view model as 0 seconds.
                BarcodeScannerParameter.AutoCancelTimeout -> barcodeCameraViewModel.setAutoCloseTimeoutSeconds(
                    jsonConfiguration?.autoCancelTimeout ?: 0
                )

                BarcodeScannerParameter.MinFocusDistanceLock -> barcodeCameraView.setLockMinFocusDistance(
                    jsonConfiguration?.minFocusDistanceLock!!
                )

                BarcodeScannerParameter.Minimum1DBarcodesQuietZone -> barcodeCameraViewModel.setMinimum1DQuietZoneSize(
                    jsonConfiguration?.minimum1DBarcodesQuietZone!!
                )

                BarcodeScannerParameter.StripCheckDigits -> barcodeCameraViewModel.setStripCheckDigits(
                    jsonConfiguration?.stripCheckDigits!!
                )

                BarcodeScannerParameter.EngineMode -> barcodeCameraViewModel.setEngineMode(
                    (jsonConfiguration?.engineMode!!).toSdk()
                )

                BarcodeScannerParameter.CameraModule -> barcodeCameraView.setCameraModule(
                    (jsonConfiguration?.cameraModule!!).toSdk()
                )

                // Assigned without !!, so a null title reaches the button text as null.
                BarcodeScannerParameter.EnableCameraButtonTitle -> barcodeCameraView.permissionBinding.settingsButton.text =
                    jsonConfiguration?.enableCameraButtonTitle

                BarcodeScannerParameter.EnableCameraExplanationText -> barcodeCameraView.permissionBinding.messageView.text =
                    jsonConfiguration?.enableCameraExplanationText

                // Only the two known enum values produce a filter. Null or any other value leaves
                // the view model's current filter in place.
                BarcodeScannerParameter.BarcodesExtensionFilter -> {
                    val filter: BarcodeFilter? =
                        when (jsonConfiguration?.barcodesExtensionFilter) {
                            JsonBarcodesExtensionFilter.ONLY_WITH_EXTENSIONS -> BarcodeExtensionsFilter()
                            JsonBarcodesExtensionFilter.ONLY_WITHOUT_EXTENSIONS -> BarcodeEanUpcNoExtensionsFilter()
                            else -> null
                        }
                    if (filter != null) barcodeCameraViewModel.setBarcodeFilter(filter)
                }

                // Only stored here. Callers read it back through isSuccessBeepEnabled.
                BarcodeScannerParameter.SuccessBeepEnabled ->
                    successBeepEnabled = jsonConfiguration?.successBeepEnabled!!

                // For example, 1.5 seconds becomes 1500 ms. A missing value becomes 0 ms.
                BarcodeScannerParameter.InitialScanDelay -> {
                    // Seconds to milliseconds
                    barcodeCameraViewModel.setStartDelayMs(
                        ((jsonConfiguration?.initialScanDelay ?: 0.0) * 1_000L).toLong()
                    )
                }

                // Uses the same seconds-to-milliseconds conversion, so 0.25 seconds becomes 250
                // ms, and the result goes to setResultTimestampMs.
                BarcodeScannerParameter.DelayAfterScan -> {
                    // Seconds to milliseconds
                    barcodeCameraViewModel.setResultTimestampMs(
                        ((jsonConfiguration?.delayAfterScan ?: 0.0) * 1_000L).toLong()
                    )
                }

                BarcodeScannerParameter.LowPowerMode ->
                    barcodeCameraViewModel.setLowPowerMode(jsonConfiguration?.lowPowerMode!!)

                // The JSON form carries a single algorithm, wrapped here in a one-element set. The
                // native MsiPlesseyChecksumAlgorithms parameter can supply several algorithms.
                BarcodeScannerParameter.MsiPlesseyChecksumAlgorithm -> {
                    barcodeCameraViewModel.setMsiPlesseyChecksumAlgorithms(
                        EnumSet.of(
                            (jsonConfiguration?.msiPlesseyChecksumAlgorithm!!).toSdk()
                        )
                    )
                }

                BarcodeScannerParameter.CodeDensity -> {
                    barcodeCameraViewModel.setCodeDensity(
                        (jsonConfiguration?.codeDensity!!).toSdk()
                    )
                }

                // The same converted type goes to both the view and the view model, so the two
                // agree on it.
                BarcodeScannerParameter.BarcodeImageGenerationType -> {
                    val imageGenerationType = (jsonConfiguration?.barcodeImageGenerationType!!).toSdk()
                    barcodeCameraView.setBarcodeImageGenerationType(imageGenerationType)
                    barcodeCameraViewModel.setImageGenerationType(imageGenerationType)
                }

                // The three non-optional fields are overwritten on every call: the confirmation
                // flag, the filled-button flag and the text format. The optional title, message,
                // button titles and colors are copied only when non-null, so existing values
                // survive otherwise. The view model's barcode overlay flag mirrors the
                // confirmation flag.
                BarcodeScannerParameter.ConfirmationDialogConfiguration -> {
                    val dialogConfiguration = jsonConfiguration?.confirmationDialogConfiguration!!.toSdk()
                    barcodeConfirmationDialogConfiguration.resultWithConfirmationEnabled = dialogConfiguration.resultWithConfirmationEnabled
                    barcodeCameraViewModel.setBarcodeOverlayEnabled(dialogConfiguration.resultWithConfirmationEnabled)
                    dialogConfiguration.title?.apply { barcodeConfirmationDialogConfiguration.title = this }
                    dialogConfiguration.message?.apply { barcodeConfirmationDialogConfiguration.message = this }
                    dialogConfiguration.confirmButtonTitle?.apply { barcodeConfirmationDialogConfiguration.confirmButtonTitle = this }
                    dialogConfiguration.retryButtonTitle?.apply { barcodeConfirmationDialogConfiguration.retryButtonTitle = this }
                    // The accent color and the filled button text color are stored as Int through
                    // toInt.
                    dialogConfiguration.buttonsAccentColor?.apply { barcodeConfirmationDialogConfiguration.buttonsAccentColor = this.toInt()  }
                    barcodeConfirmationDialogConfiguration.isConfirmButtonFilled = dialogConfiguration.isConfirmButtonFilled
                    dialogConfiguration.filledConfirmButtonTextColor?.apply { barcodeConfirmationDialogConfiguration.filledConfirmButtonTextColor = this.toInt() }
                    barcodeConfirmationDialogConfiguration.dialogTextFormat = dialogConfiguration.dialogTextFormat
                }

                // Auto-snap is always set to the inverse of overlayEnabled. Enabling the selection
                // overlay therefore turns auto-snap off, and disabling the overlay turns it on.
                BarcodeScannerParameter.OverlayConfiguration -> {
                    val overlayConfig = jsonConfiguration?.overlayConfiguration!!.toSdk()
                    barcodeCameraViewModel.setAutoSnapEnabled(!overlayConfig.overlayEnabled)
                    barcodeCameraView.setSelectionOverlayEnabled(overlayConfig.overlayEnabled)
                    barcodeCameraViewModel.setSelectionEnabled(overlayConfig.automaticSelectionEnabled)
                    barcodeCameraViewModel.setAutoSnapEnabled(!overlayConfig.overlayEnabled)
                    if (overlayConfig.overlayEnabled)
                        // The detection interval is forced to 0 only when the overlay is on. With
                        // the overlay off, the view keeps its current interval.
                        barcodeCameraView.setSuccessfulDetectionInterval(0L)
                    // The text color, text format, container color and polygon color are applied
                    // unconditionally, even when the overlay is disabled.
                    barcodeCameraView.setSelectionOverlayTextColor(overlayConfig.textColor)
                    barcodeCameraView.setSelectionOverlayTextFormat(overlayConfig.textFormat)
                    barcodeCameraView.setSelectionOverlayTextContainerColor(overlayConfig.textContainerColor)
                    barcodeCameraView.setSelectionOverlayPolygonColor(overlayConfig.polygonColor)
                    // The highlighted colors are optional. Each one is applied only when present,
                    // after conversion to Int.
                    overlayConfig.highlightedTextColor?.apply { barcodeCameraView.setSelectionOverlayHighlightedTextColor(this.toInt()) }
                    overlayConfig.highlightedTextContainerColor?.apply { barcodeCameraView.setSelectionOverlayHighlightedTextContainerColor(this.toInt()) }
                    overlayConfig.highlightedPolygonColor?.apply { barcodeCameraView.setSelectionOverlayHighlightedPolygonColor(this.toInt()) }
                }
            }
        }

        // Runs after every JSON parameter, so these calls land last on any target that both
        // configurations touch.
        for (param in nativeParametersToApply) {
            when (param) {
                is BarcodeScannerNativeParam.DelayAfterFocusCompleteMs ->
                    barcodeCameraView.cameraBinding
                        .cameraContainer
                        .cameraConfiguration
                        .setDelayAfterFocusCompleteMs(param.value)
                is BarcodeScannerNativeParam.BarcodeFilter -> {
                    // The filter class is instantiated reflectively through its declared
                    // no-argument constructor. A class without one, or one whose constructor
                    // throws, makes a reflection exception propagate out of applyConfiguration.
                    val filter = param.value.getDeclaredConstructor().newInstance()
                    barcodeCameraViewModel.setBarcodeFilter(filter)
                }

                is BarcodeScannerNativeParam.CameraZoomRatio ->
                    barcodeCameraView.setCameraZoomRatio(param.value)

                is BarcodeScannerNativeParam.CancelButtonIcon ->
                    binding.cancelButton.setImageDrawableResource(param.value)

                is BarcodeScannerNativeParam.MsiPlesseyChecksumAlgorithms ->
                    barcodeCameraViewModel.setMsiPlesseyChecksumAlgorithms(EnumSet.copyOf(param.value))
            }
        }
    }

    /**
     * Returns true until a SuccessBeepEnabled parameter has been applied.
     */
    internal fun isSuccessBeepEnabled() =
        successBeepEnabled

    /**
     * Replaces both stored configurations, and passing null clears one. The change reaches the
     * view and the view model only on the next applyConfiguration call.
     */
    internal fun setConfiguration(
        config: BarcodeScannerJsonConfiguration?,
        nativeConfig: BarcodeScannerNativeConfiguration?
    ) {
        this.jsonConfiguration = config
        this.nativeConfiguration = nativeConfig
    }
}
