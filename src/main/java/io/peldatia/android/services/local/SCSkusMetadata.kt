/*
 * Realm record that pairs a metadata key and value with an optional version number, set and read
 * through write and read methods.
 */
package io.peldatia.android.services.local

import io.realm.RealmObject
import io.realm.annotations.RealmField

open class SCSkusMetadata : RealmObject() {
    /**
     * metadataKey and metadataValue are stored in the columns bucketName and s3Key.
     */
    @RealmField("bucketName")
    private var metadataKey: String? = null

    /**
     * version can be written but has no reader here.
     */
    private var version:Int? = null
    @RealmField("s3Key")
    private var metadataValue: String? = null
    fun writeVersion(version: Int?)
    {
        this.version = version

    }
    fun writeMetadataKey(metadataKey: String?)
    {
        this.metadataKey = metadataKey
    }

    fun writeMetadataValue(metaDataValue: String?)
    {
        this.metadataValue = metaDataValue
    }

    fun readMetadataKey(): String?
    {
        return metadataKey
    }

    fun readMetadataValue(): String?
    {
        return metadataValue
    }
}
