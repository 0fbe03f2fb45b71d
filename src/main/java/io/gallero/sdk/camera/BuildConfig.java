package io.gallero.sdk.camera;

public final class BuildConfig {
}
