package io.gallero.sdk.ui.utils
