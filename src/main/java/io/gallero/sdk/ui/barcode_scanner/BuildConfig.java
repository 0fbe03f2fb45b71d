package io.gallero.sdk.ui.barcode_scanner;

public final class BuildConfig {
}
