package io.gallero.sdk.barcode_scanner;

public final class BuildConfig {
}
