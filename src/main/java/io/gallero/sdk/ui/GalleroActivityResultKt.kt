package io.gallero.sdk.ui
