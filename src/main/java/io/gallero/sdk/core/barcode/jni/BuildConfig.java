package io.gallero.sdk.core.barcode.jni;

public final class BuildConfig {
}
