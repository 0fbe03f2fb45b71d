package io.gallero.sdk.ui

/**
 * Marks the view that draws barcode polygons over a camera preview; the camera views find it among
 * their siblings and lay it over the visible preview.
 */
interface BasePolygonView
