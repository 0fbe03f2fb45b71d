/*
 * Defines an IOException whose message is a settable property that starts null.
 */
package io.gallero.sdk.exceptions.files.blobManager

import java.io.IOException

class BlobsDirectoryException : IOException() {
    override var message: String? = null
}
