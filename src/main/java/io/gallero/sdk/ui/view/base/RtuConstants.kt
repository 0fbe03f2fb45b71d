/*
 * Empty object marked RestrictTo, holding no constants.
 */
package io.gallero.sdk.ui.view.base

import androidx.annotation.RestrictTo

@RestrictTo
object RtuConstants {
}
