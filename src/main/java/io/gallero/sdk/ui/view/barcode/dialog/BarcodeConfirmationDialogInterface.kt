package io.gallero.sdk.ui.view.barcode.dialog

import io.gallero.sdk.barcode.entity.BarcodeScanningResult

/**
 * Result of barcode confirmation dialog.
 * Subscribe to the result by implementing this interface in the activity that shows the dialog
 */
interface BarcodeConfirmationDialogInterface {
	/**
	 * Called when the barcodes result is confirmed.
	 */
	fun onConfirm(result: BarcodeScanningResult)

	/**
	 * Called when retry button is clicked in the barcode confirmation dialog.
	 */
	fun onRetry()
}
