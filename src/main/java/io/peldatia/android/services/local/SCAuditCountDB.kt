package io.peldatia.android.services.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.Keep

/**
 * Keeps the class from being stripped by code shrinking, since it is only reached through Realm.
 */
@Keep
/**
 * @property id primary key
 * @property Description the matched description of the item
 * @property fixtureid the fixtureid of the location
 * @property SKU the item's matched sku
 * @property barcode the scanned barcode id
 * @property count number of packs counted
 * @property itemCount number of items counted
 * @constructor
 */
open class SCAuditCountDB constructor(

        @PrimaryKey
        @RealmField
        private var id: Int? = null,

        private var Description:String? = null,

        private var fixtureid:String? = null,

        @RealmField("audit_count")
        private var count:Double? = 0.0,

        @RealmField
        private var SKU:String? = null,

    private var barcode:String? = null,

        @RealmField("org_count")
        private var itemCount:Double? = 0.0


) : RealmObject()


{



    /**
     * Getter for barcode
     */
    fun getBarcode():String?
    {
        // Realm needs the class to be open, and needs a no-argument constructor, which the default
        // on every parameter provides.
        return barcode
    }

    /**
     * Getter for count
     */
    fun getCount():Double?
    {
        // Defaults to 0.0 rather than null when not given.
        return count
    }

    /**
     * Getter for Description
     */
    fun getDescription():String?
    {
        return Description
    }

    /**
     * Getter for fixtureid
     */
    fun getFixtureid():String?
    {
        return fixtureid
    }

    /**
     * Getter for id
     */
    fun getId():Int?
    {
        return id
    }

    /**
     * Getter for itemCount
     */
    fun getItemCount():Double?
    {
        // Defaults to 0.0 rather than null when not given, the same as count.
        return itemCount
    }

    /**
     * Getter for SKU
     */
    fun getSKU():String?
    {
        return SKU
    }

    /**
     * Setter for barcode
     */
    fun setBarcode(barcode: String?)
    {
        this.barcode = barcode
    }

    /**
     * Setter for count
     */
    fun setCount(count: Double?)
    {
        this.count = count
    }

    /**
     * Setter for Description
     */
    fun setDescription(Description: String?)
    {
        this.Description = Description
    }

    /**
     * Setter for fixtureid
     */
    fun setFixtureid(fixtureid: String?)
    {
        this.fixtureid = fixtureid
    }

    /**
     * Setter for id
     */
    fun setId(id: Int?)
    {
        // Realm rejects changes to the primary key of an object already stored, so set this before
        // the object is saved.
        this.id = id
    }

    /**
     * Setter for itemCount
     */
    fun setItemCount(itemCount: Double?)
    {
        this.itemCount = itemCount
    }

    /**
     * Setter for SKU
     */
    fun setSKU(SKU: String?)
    {
        this.SKU = SKU
    }
    /**
     * Copy method that returns the copy of itself
     * @param description the matched description of the item
     * @param fixtureid the fixtureid of the location
     * @param count number of packs counted
     * @param itemId the item's matched sku
     * @param barcode the scanned barcode id
     * @param itemCount number of items counted
     * @return
     */

    fun copy(
             id: Int? = this.id,
             description: String? = Description,
             fixtureid: String? = this.fixtureid,
             count: Double? = this.count,
             itemId: String? = SKU,
             barcode: String? = this.barcode,
             itemCount: Double? = this.itemCount
            ): SCAuditCountDB
            {
            // Returns a new unmanaged object; itemId is stored as SKU. For example, copy(count =
            // 2.0) keeps every other field and only changes the pack count.
            return SCAuditCountDB( id,
                description,
                fixtureid,
                count,
                itemId,
                barcode,
                itemCount )
            }


}
