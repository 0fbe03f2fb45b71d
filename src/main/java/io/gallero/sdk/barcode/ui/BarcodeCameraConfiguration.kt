/*
 * Scan-and-count camera configuration that adds no members of its own.
 */
package io.gallero.sdk.barcode.ui

class BarcodeCameraConfiguration : IBarcodeScanCountViewCameraConfiguration
