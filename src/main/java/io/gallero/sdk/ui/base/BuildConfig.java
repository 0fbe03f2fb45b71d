package io.gallero.sdk.ui.base;

public final class BuildConfig {
}
