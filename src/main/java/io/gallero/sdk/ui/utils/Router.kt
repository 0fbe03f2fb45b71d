package io.gallero.sdk.ui.utils

/**
 * Marker interface with no members; RouterImpl holds the event flow.
 */
interface Router {}
