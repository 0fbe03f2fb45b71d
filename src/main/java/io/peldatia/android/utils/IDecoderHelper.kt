/*
 * Declares an interface with no members, so it can serve only as a type.
 */
package io.peldatia.android.utils

interface IDecoderHelper {

}
