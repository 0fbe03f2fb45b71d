/*
 * Has no members of its own; it only types the counter view's cameraConfiguration.
 */
package io.gallero.sdk.barcode.ui

interface IBarcodeScanCountViewCameraConfiguration
