/*
 * Has no members; it only types the counter view's viewController property.
 */
package io.gallero.sdk.barcode.ui

interface IBarcodeScanCountViewController
