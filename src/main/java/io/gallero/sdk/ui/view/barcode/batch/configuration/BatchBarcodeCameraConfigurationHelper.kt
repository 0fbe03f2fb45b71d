/*
 * Pushes a batch barcode scanner configuration onto the camera view, its view model, the batch
 * list view and the list view model. The configuration arrives in two parts, one JSON-style and
 * one native, and `setConfigurations` stores them so `applyConfiguration` can walk them later.
 * `applyConfiguration` handles the JSON parameters first and the native ones second, so a native
 * value aimed at the same target is applied last. Examples are the barcode filter, zoom ratio,
 * successful detection interval, MSI Plessey algorithms and cancel icon. `successBeepEnabled` is
 * the only result kept on the helper, and callers read it after applying.
 */
package io.gallero.sdk.ui.view.barcode.batch.configuration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.gallero.sdk.barcode.BarcodeEanUpcNoExtensionsFilter
import io.gallero.sdk.barcode.BarcodeExtensionsFilter
import io.gallero.sdk.barcode.BarcodeFilter
import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.configuration.json.JsonBarcodesExtensionFilter
import io.gallero.sdk.ui.configuration.json.toSdk
import io.gallero.sdk.ui.view.barcode.BarcodeCameraView
import io.gallero.sdk.ui.view.barcode.BarcodeCameraViewModel
import io.gallero.sdk.ui.view.barcode.batch.BatchBarcodeListView
import io.gallero.sdk.ui.view.barcode.batch.BatchBarcodeListViewModel
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.BatchBarcodeScannerJsonConfiguration
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.BatchBarcodeScannerNativeConfiguration
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.BatchBarcodeScannerNativeParam
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.BatchBarcodeScannerParameter
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.iterator
import io.gallero.sdk.ui.view.barcode.configuration.json.toSdk
import java.util.EnumSet
import kotlin.math.roundToInt

/**
 * Holds the two configuration parts between `setConfigurations` and `applyConfiguration`; calling
 * apply first finds both parts null and changes nothing.
 */
class BatchBarcodeCameraConfigurationHelper {

    /**
     * Null means no JSON parameters are applied; the same holds for the native part below.
     */
    private var jsonConfiguration: BatchBarcodeScannerJsonConfiguration? = null
    private var nativeConfiguration: BatchBarcodeScannerNativeConfiguration? = null

    /**
     * Starts true and changes only when the JSON part lists `SuccessBeepEnabled`; the private
     * setter limits writes to `applyConfiguration`, and a later configuration without that
     * parameter does not reset it.
     */
    var successBeepEnabled = true
        private set

    /**
     * Only stores both parts, replacing any earlier ones, and either may be null; nothing reaches
     * the views until `applyConfiguration` runs.
     */
    fun setConfigurations(
            config: BatchBarcodeScannerJsonConfiguration?,
            nativeConfig: BatchBarcodeScannerNativeConfiguration?) {
        this.jsonConfiguration = config
        this.nativeConfiguration = nativeConfig

    }

    /**
     * Walks the parameters in the order the configuration's `iterator` lists them. Most branches
     * dereference the matching field with `!!`, so each listed parameter must have its field set,
     * or a NullPointerException ends the walk part way through.
     */
    fun applyConfiguration(barcodeCameraView: BarcodeCameraView, barcodeCameraViewModel: BarcodeCameraViewModel, batchBarcodeListViewModel: BatchBarcodeListViewModel, batchBarcodeListView: BatchBarcodeListView, context: Context) {
        val binding = barcodeCameraView.cameraBinding
        // A missing part becomes an empty list, so its loop below does nothing.
        val jsonParameters = jsonConfiguration?.iterator ?: listOf()
        val nativeParameters = nativeConfiguration?.iterator ?: listOf()


        jsonParameters.forEach { param ->
            when (param) {
                // Each accepted document format is converted on its own and the whole list goes to
                // the view model at once.
                BatchBarcodeScannerParameter.AcceptedDocumentFormats -> barcodeCameraViewModel.setDocumentFormats(jsonConfiguration!!.acceptedDocumentFormats!!.map { it.toSdk() })
                BatchBarcodeScannerParameter.BarcodesExtensionFilter -> {
                    // Only the two extension modes produce a filter; any other value, null
                    // included, leaves both filters as they were.
                    val barcodesExtensionFilter: BarcodeFilter? = when (jsonConfiguration?.barcodesExtensionFilter) {
                        JsonBarcodesExtensionFilter.ONLY_WITH_EXTENSIONS -> BarcodeExtensionsFilter()
                        JsonBarcodesExtensionFilter.ONLY_WITHOUT_EXTENSIONS -> BarcodeEanUpcNoExtensionsFilter()
                        else -> null
                    }
                    // The same filter instance goes to the camera view model and the list view
                    // model, so detection and the list filter alike.
                    barcodesExtensionFilter?.let { barcodeCameraViewModel.setBarcodeFilter(it); batchBarcodeListViewModel.setBarcodeFilter(it) }
                }
                BatchBarcodeScannerParameter.CameraOverlayColor -> binding.cameraView.finderViewController.setOverlayColor(jsonConfiguration!!.cameraOverlayColor!!.toSdk())
                BatchBarcodeScannerParameter.CameraModule -> {
                    barcodeCameraView.setCameraModule(jsonConfiguration!!.cameraModule!!.toSdk())
                }
                BatchBarcodeScannerParameter.CameraZoomFactor -> {
                    // Zoom is set only when a zoom range is present, and the factor itself must
                    // then be set. With min 1, max 5 and factor 0.5 the ratio is 1 + 0.5 × (5 − 1)
                    // = 3. Missing bounds use 0.2 and 100.
                    jsonConfiguration?.cameraZoomRange?.let { cameraZoomConfiguration ->
                        val maximumZoom = cameraZoomConfiguration.maxZoom?.toFloat() ?: 100.0f
                        val minimumZoom = cameraZoomConfiguration.minZoom?.toFloat() ?: 0.2f
                        // The zoom factor is a fraction of the range between minimum and maximum zoom
                        barcodeCameraView.setCameraZoomRatio((minimumZoom + jsonConfiguration!!.cameraZoomFactor!! * (maximumZoom - minimumZoom)).toFloat())
                    }

                }
                BatchBarcodeScannerParameter.CancelButtonTitle -> binding.cancelButton.setText(jsonConfiguration!!.cancelButtonTitle!!)
                BatchBarcodeScannerParameter.EngineMode -> barcodeCameraViewModel.setEngineMode(jsonConfiguration!!.engineMode!!.toSdk())
                // Uses a safe call rather than `!!`, so a null title is passed through as the
                // button text.
                BatchBarcodeScannerParameter.EnableCameraButtonTitle -> barcodeCameraView.permissionBinding.settingsButton.text = jsonConfiguration?.enableCameraButtonTitle
                BatchBarcodeScannerParameter.EnableCameraExplanationText -> barcodeCameraView.permissionBinding.messageView.text = jsonConfiguration?.enableCameraExplanationText
                BatchBarcodeScannerParameter.FinderLineColor -> binding.cameraView.finderViewController.setStrokeColor(jsonConfiguration!!.finderLineColor!!.toSdk())
                // The width is truncated to a whole number of dp before conversion to pixels. For
                // example, 2.7 becomes 2 dp, which is 6 px at density 3, and the float result is
                // then rounded.
                BatchBarcodeScannerParameter.FinderLineWidth -> barcodeCameraView.cameraBinding.cameraView.finderViewController.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, jsonConfiguration!!.finderLineWidth!!.toInt().toFloat(), barcodeCameraView.context.resources.displayMetrics).roundToInt())
                BatchBarcodeScannerParameter.FinderTextHint -> barcodeCameraView.descriptionBinding.finderHint.setText(jsonConfiguration!!.finderTextHint!!)
                BatchBarcodeScannerParameter.FinderTextHintColor -> barcodeCameraView.descriptionBinding.finderHint.setTextColor(jsonConfiguration!!.finderTextHintColor!!.toSdk())
                // Passes a one-element list, so the finder gets exactly this single aspect ratio.
                BatchBarcodeScannerParameter.FinderAspectRatio -> barcodeCameraView.cameraBinding.cameraView.finderViewController.setAspectRatios(listOf(jsonConfiguration!!.finderAspectRatio!!.toSdk()))
                // Either parameter enters this branch, and both colours are worked out together;
                // one that is not listed falls back to its colour resource. If both are listed,
                // the branch runs twice with the same result.
                BatchBarcodeScannerParameter.TopBarButtonsColor, BatchBarcodeScannerParameter.TopBarButtonsInactiveColor -> {
                    val btnsColor = if (jsonParameters.contains(BatchBarcodeScannerParameter.TopBarButtonsColor)) jsonConfiguration!!.topBarButtonsColor!!.toSdk() else ContextCompat.getColor(barcodeCameraView.context, R.color.top_bar_buttons_color)
                    val btnsInactiveColor = if (jsonParameters.contains(BatchBarcodeScannerParameter.TopBarButtonsInactiveColor)) jsonConfiguration!!.topBarButtonsInactiveColor!!.toSdk() else ContextCompat.getColor(barcodeCameraView.context, R.color.top_bar_buttons_inactive_color)

                    // ColorStateList uses the first state set that matches, so pressed and checked
                    // take the active colour and unchecked takes the inactive one.
                    val statesList = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                    val colorsList = intArrayOf(btnsColor, btnsColor, btnsInactiveColor)
                    val colorStateList = ColorStateList(statesList, colorsList)

                    binding.toggleButton.setColorFilter(colorStateList)
                    // The cancel button gets the state list plus the plain active colour; the
                    // permission screen's text and icon only get the active colour.
                    binding.cancelButton.setColor(colorStateList, btnsColor)
                    barcodeCameraView.permissionBinding.messageView.setTextColor(btnsColor)
                    barcodeCameraView.permissionBinding.settingsButton.setTextColor(btnsColor)
                    barcodeCameraView.permissionBinding.iconView.setColorFilter(btnsColor)
                }
                BatchBarcodeScannerParameter.FlashEnabled -> barcodeCameraViewModel.setFlashEnabled(jsonConfiguration!!.flashEnabled!!)
                // The converted mode may be null, and then the orientation mode stays unchanged.
                BatchBarcodeScannerParameter.OrientationLockMode -> jsonConfiguration!!.orientationLockMode!!.toSdk()?.let { barcodeCameraView.setCameraOrientationMode(it) }
                BatchBarcodeScannerParameter.MinimumTextLength -> barcodeCameraViewModel.setMinimumTextLength(jsonConfiguration!!.minimumTextLength!!)
                BatchBarcodeScannerParameter.MaximumTextLength -> barcodeCameraViewModel.setMaximumTextLength(jsonConfiguration!!.maximumTextLength!!)
                BatchBarcodeScannerParameter.MinFocusDistanceLock -> barcodeCameraView.setLockMinFocusDistance(jsonConfiguration!!.minFocusDistanceLock!!)
                BatchBarcodeScannerParameter.Minimum1DBarcodesQuietZone -> barcodeCameraViewModel.setMinimum1DQuietZoneSize(jsonConfiguration!!.minimum1DBarcodesQuietZone!!)
                BatchBarcodeScannerParameter.StripCheckDigits -> barcodeCameraViewModel.setStripCheckDigits(jsonConfiguration!!.stripCheckDigits!!)
                BatchBarcodeScannerParameter.SuccessBeepEnabled -> this.successBeepEnabled = jsonConfiguration!!.successBeepEnabled!!
                BatchBarcodeScannerParameter.TopBarBackgroundColor -> {
                    val statusBarColor = jsonConfiguration!!.topBarBackgroundColor!!.toSdk()
                    // Requires the camera view's context to be an Activity, because the cast fails
                    // otherwise.
                    val window: Window? = (barcodeCameraView.context as Activity).window
                    // The window must draw the system bar backgrounds for the status bar colour
                    // below to show.
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window?.statusBarColor = statusBarColor
                    // Dark status bar icons on a light background
                    if (ColorUtils.calculateLuminance(statusBarColor) > 0.5) window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    // The top bar and the permission screen's button container take the same
                    // colour as the status bar.
                    binding.topBar.setBackgroundColor(statusBarColor)
                    barcodeCameraView.permissionBinding.buttonContainer.setBackgroundColor(statusBarColor)
                }
                BatchBarcodeScannerParameter.BarcodeFormats -> barcodeCameraViewModel.setBarcodeFormats(jsonConfiguration!!.barcodeFormats!!.map { it.toSdk() })
                // One flag sets the caps style of both the cancel and the settings button.
                BatchBarcodeScannerParameter.UseButtonsAllCaps -> jsonConfiguration!!.useButtonsAllCaps!!.let {
                    binding.cancelButton.setAllCaps(it)
                    barcodeCameraView.permissionBinding.settingsButton.setAllCaps(it)
                }
                // Only true swaps in the cancel icon; false leaves the button as it is.
                BatchBarcodeScannerParameter.ReplaceCancelButtonWithIcon -> jsonConfiguration!!.replaceCancelButtonWithIcon!!.let { if (it) binding.cancelButton.setImageDrawableResource(R.drawable.ic_cancel) }
                BatchBarcodeScannerParameter.CameraPreviewMode -> barcodeCameraView.setCameraPreviewMode(jsonConfiguration!!.cameraPreviewMode!!.toSdk())
                // A null timeout is passed on as 0 seconds.
                BatchBarcodeScannerParameter.AutoCancelTimeout -> barcodeCameraViewModel.setAutoCloseTimeoutSeconds(jsonConfiguration?.autoCancelTimeout ?: 0)
                BatchBarcodeScannerParameter.Gs1HandlingMode -> barcodeCameraViewModel.setGs1Handling(jsonConfiguration!!.gs1HandlingMode!!.toSdk())
                BatchBarcodeScannerParameter.MsiPlesseyChecksumAlgorithm -> barcodeCameraViewModel.setMsiPlesseyChecksumAlgorithms(EnumSet.of(jsonConfiguration!!.msiPlesseyChecksumAlgorithm!!.toSdk()))
                BatchBarcodeScannerParameter.LowPowerMode -> barcodeCameraViewModel.setLowPowerMode(jsonConfiguration!!.lowPowerMode!!)
                BatchBarcodeScannerParameter.CodeDensity -> barcodeCameraViewModel.setCodeDensity(jsonConfiguration!!.codeDensity!!.toSdk())
                // Converts seconds to milliseconds, so 2 becomes 2000; null becomes 0.
                BatchBarcodeScannerParameter.InitialScanDelay -> barcodeCameraViewModel.setStartDelayMs((jsonConfiguration?.initialScanDelay?.toLong()
                        ?: 0L) * 1000L)
                BatchBarcodeScannerParameter.ViewFinderEnabled -> binding.cameraView.finderViewController.setFinderEnabled(jsonConfiguration!!.viewFinderEnabled!!)
                BatchBarcodeScannerParameter.OverlayConfiguration -> {
                    val barcodeOverlayConfiguration = jsonConfiguration!!.overlayConfiguration!!.toSdk()

                    // `overlayEnabled` drives several settings here: overlay visibility, the
                    // list's automatic selection, auto snap (turned off while the overlay is on)
                    // and the detection interval.
                    barcodeCameraView.setSelectionOverlayEnabled(barcodeOverlayConfiguration.overlayEnabled)
                    barcodeCameraViewModel.setSelectionEnabled(barcodeOverlayConfiguration.automaticSelectionEnabled)
                    batchBarcodeListViewModel.setAutomaticSelectionEnabled(barcodeOverlayConfiguration.overlayEnabled)
                    barcodeCameraViewModel.setAutoSnapEnabled(!barcodeOverlayConfiguration.overlayEnabled)
                    if (barcodeOverlayConfiguration.overlayEnabled) {
                        // Interval 0 while the overlay is on; a native
                        // `SuccessfulDetectionInterval` runs later and can replace it.
                        barcodeCameraView.setSuccessfulDetectionInterval(0L)
                    }
                    barcodeCameraView.setSelectionOverlayTextColor(barcodeOverlayConfiguration.textColor)
                    barcodeCameraView.setSelectionOverlayTextFormat(barcodeOverlayConfiguration.textFormat)
                    barcodeCameraView.setSelectionOverlayTextContainerColor(barcodeOverlayConfiguration.textContainerColor)
                    barcodeCameraView.setSelectionOverlayPolygonColor(barcodeOverlayConfiguration.polygonColor)
                    // The three highlighted colours are optional; each one is converted to Int and
                    // set only when present.
                    barcodeOverlayConfiguration.highlightedTextColor?.let { barcodeCameraView.setSelectionOverlayHighlightedTextColor(it.toInt()) }
                    barcodeOverlayConfiguration.highlightedTextContainerColor?.let { barcodeCameraView.setSelectionOverlayHighlightedTextContainerColor(it.toInt()) }
                    barcodeOverlayConfiguration.highlightedPolygonColor?.let { barcodeCameraView.setSelectionOverlayHighlightedPolygonColor(it.toInt()) }
                }
                BatchBarcodeScannerParameter.BarcodesCountText -> batchBarcodeListView.setItemsCountTextPlaceholder(jsonConfiguration!!.barcodesCountText!!)
                BatchBarcodeScannerParameter.BarcodesCountTextColor -> batchBarcodeListView.setItemsCountTextColor(jsonConfiguration!!.barcodesCountTextColor!!.toSdk())
                BatchBarcodeScannerParameter.ClearButtonTitle -> batchBarcodeListView.listBinding.clearButton.text = jsonConfiguration!!.clearButtonTitle!!
                BatchBarcodeScannerParameter.DetailsActionColor -> batchBarcodeListView.listBinding.submitButton.backgroundTintList = ColorStateList.valueOf(jsonConfiguration!!.detailsActionColor!!.toSdk())
                // Without a JSON colour, the theme attribute's colour resource is used. An unset
                // attribute gives resource id 0, and `getColor` then throws. The `finally`
                // recycles the typed array even in that case.
                BatchBarcodeScannerParameter.DetailsBackgroundColor -> batchBarcodeListView.setBottomSheetBackgroundColor(jsonConfiguration?.detailsBackgroundColor?.toSdk()
                        ?: context.obtainStyledAttributes(intArrayOf(R.attr.detailsBackgroundColor)).run {
                            try {
                                ContextCompat.getColor(context, getResourceId(0, 0))
                            } finally {
                                recycle()
                            }
                        })

                // Same fallback as the background colour, read from the primary colour theme
                // attribute.
                BatchBarcodeScannerParameter.DetailsPrimaryColor -> batchBarcodeListView.setBottomSheetPrimaryColor(jsonConfiguration?.detailsPrimaryColor?.toSdk()
                        ?: context.obtainStyledAttributes(intArrayOf(R.attr.detailsPrimaryColor)).run {
                            try {
                                ContextCompat.getColor(context, getResourceId(0, 0))
                            } finally {
                                recycle()
                            }
                        })

                // A null text becomes an empty string.
                BatchBarcodeScannerParameter.FetchingStateText -> batchBarcodeListView.setItemsLoadingText(jsonConfiguration?.fetchingStateText ?: "")
                BatchBarcodeScannerParameter.NoBarcodesTitle -> batchBarcodeListView.listBinding.noBarcodesTitle.text = jsonConfiguration!!.noBarcodesTitle!!
                BatchBarcodeScannerParameter.SubmitButtonTitle -> batchBarcodeListView.listBinding.submitButton.text = jsonConfiguration!!.submitButtonTitle!!
                BatchBarcodeScannerParameter.TouchToFocusEnabled -> binding.cameraView.cameraConfiguration.setAutoFocusOnTouch(jsonConfiguration!!.touchToFocusEnabled!!)
                // Sets the zoom range on the view, separate from `CameraZoomFactor`, which only
                // reads the range to compute a ratio.
                BatchBarcodeScannerParameter.CameraZoomRange -> barcodeCameraView.setCameraZoomRange(jsonConfiguration!!.cameraZoomRange!!.toSdk())
                else -> {}
            }
        }

        // Runs after every JSON parameter, so values here are applied last.
        nativeParameters.forEach { param ->
            when (param) {
                is BatchBarcodeScannerNativeParam.BarcodeFilter -> {
                    // The filter class is created through its no-argument constructor by
                    // reflection, and a class without one makes this call throw.
                    val instance: IBarcodeFilter? = param.value.getDeclaredConstructor().newInstance()
                    instance?.let { barcodeFilter ->
                        barcodeCameraViewModel.setBarcodeFilter(barcodeFilter)
                        // As with the JSON filter, one instance is shared by both view models.
                        batchBarcodeListViewModel.setBarcodeFilter(barcodeFilter)
                    }
                }
                is BatchBarcodeScannerNativeParam.CancelButtonIcon -> binding.cancelButton.setImageDrawableResource(param.value)
                is BatchBarcodeScannerNativeParam.DelayAfterFocusCompleteMs -> binding.cameraView.cameraConfiguration.setDelayAfterFocusCompleteMs(param.value)
                is BatchBarcodeScannerNativeParam.MsiPlesseyChecksumAlgorithms -> barcodeCameraViewModel.setMsiPlesseyChecksumAlgorithms(EnumSet.copyOf(param.value))
                is BatchBarcodeScannerNativeParam.SuccessfulDetectionInterval -> barcodeCameraView.setSuccessfulDetectionInterval(param.value)
                is BatchBarcodeScannerNativeParam.CameraZoomRatio -> barcodeCameraView.setCameraZoomRatio(param.value)
                else -> {}
            }
        }
    }
}
