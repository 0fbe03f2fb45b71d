/*
 * Bundles a blob store strategy, a blob storage and an asset manager as public properties, with no
 * behaviour of its own.
 */
package io.gallero.sdk.blob

import android.content.res.AssetManager
import io.gallero.sdk.connectivity.BlobsStorage
import io.gallero.sdk.persistence.BlobStoreStrategy

class BlobFactory(
    val blobStoreStrategy: BlobStoreStrategy,
    val blobsStorage: BlobsStorage,
    val assetManager: AssetManager,
) {

}
