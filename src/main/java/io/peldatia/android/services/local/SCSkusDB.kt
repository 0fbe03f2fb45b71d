/*
 * Realm row for one SKU entry, with product details such as size, price, vendor and department
 * kept as nullable strings. The storage contract's findSku returns one of these, and its lookup
 * flags choose between the barcode, numeric barcode and SKU columns. Five fields are indexed: SKU,
 * upcIndex, fixtureId, locationIndex and numericSku.
 */
package io.peldatia.android.services.local

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.RealmField

/**
 * Indexed fields speed up equality lookups but add work on every write. Queries and the SKU files
 * name the barcode columns BarcodeData, NumericBarcodeData and NumericSKU (@RealmField).
 */
open class SCSkusDB : RealmObject() {

    @Index
    private var SKU: String? = null
    @Index
    @RealmField("BarcodeData")
    private var upcIndex: String? = null
    private var itemNumber: String? = null
    private var unitOfMeasure: String? = null
    private var size: String? = null
    private var packSize: String? = null

    private var category: String? = null
    private var variant: String? = null
    @Index
    private var fixtureId: String? = null
    private var vendor: String? = null
    private var color: String? = null
    private var priceBook: String? = null
    /**
     * Price is a string, so any arithmetic on it needs parsing first.
     */
    private var price: String? = null

    @RealmField("NumericBarcodeData")
    private var barcodeData: String? = null
    private var brand: String? = null
    private var department: String? = null
    @Index
    private var locationIndex: String? = null
    private var subcategory: String? = null
    @Index
    @RealmField("NumericSKU")
    private var numericSku: String? = null
    private var Description: String? = null


    /**
     * Returns upcIndex, which is stored in the BarcodeData column, and not the numericSku field.
     */
    fun readNumericSku():String?
    {
        return upcIndex
    }

    fun readSubcategory():String?
    {
        return subcategory
    }

    fun readVariant():String?
    {
        return variant
    }

    fun readUnitOfMeasure():String?
    {
        return unitOfMeasure
    }


   /**
    * upcIndex is the only field that has a setter in this class; every other field is only read or
    * stays as stored.
    */
   fun writeUpcIndex(upcIndex:String?){
       this.upcIndex = upcIndex
    }

    fun getDescription(): String? {
        return Description
    }

    fun getSKU(): String? {
        return SKU
    }


}
