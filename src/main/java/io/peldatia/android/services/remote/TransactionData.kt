/*
 * Holds one scan transaction record as nullable fields, where only isAuditKeep is required and
 * quantityKey defaults to null, and writes out by hand the equality, hashing and text form that a
 * data class would otherwise generate. equals and hashCode walk the same 21 fields, so objects
 * that compare equal also hash equal. toString prints a multi-line summary. TransactionModel nests
 * one instance and relies on all three members.
 */
package io.peldatia.android.services.remote

import androidx.annotation.Keep

@Keep
data class TransactionData(
    val fixtureitem: String?,
    val transactiontype: String?,
    val fixtureinstanceid: String?,
    val timestamp: String?,
    val storeid: Int?,
    val userid: Int?,
    val barcode: String?,
    val typeofscan: String?,
    val image: String?,
    val rollingfixtureinventoryquantity: Int?,
    val countkey: String?,
    val customerName: String?,
    val name: String?,
    val description: String?,
    val fixtureid: String?,
    val SKU: String?,
    val isAuditKeep: Int,
    val scandata: String?,
    val app_username: String?,
    val multiquantitycount:Double?,
    val quantityKey: String? = null
) {

    /**
     * Compares fields one by one in declaration order and returns false at the first mismatch. Two
     * nulls in the same field count as equal. The identity check skips the walk when both
     * references point to the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionData) return false

        if (fixtureitem != other.fixtureitem) return false
        if (transactiontype != other.transactiontype) return false
        if (fixtureinstanceid != other.fixtureinstanceid) return false
        if (timestamp != other.timestamp) return false
        if (storeid != other.storeid) return false
        if (userid != other.userid) return false

        if (barcode != other.barcode) return false
        if (typeofscan != other.typeofscan) return false
        if (image != other.image) return false

        if (rollingfixtureinventoryquantity != other.rollingfixtureinventoryquantity) return false
        if (countkey != other.countkey) return false
        if (customerName != other.customerName) return false
        if (name != other.name) return false

        if (description != other.description) return false
        if (fixtureid != other.fixtureid) return false
        if (SKU != other.SKU) return false
        if (isAuditKeep != other.isAuditKeep) return false

        if (scandata != other.scandata) return false
        if (app_username != other.app_username) return false
        if (multiquantitycount != other.multiquantitycount) return false
        if (quantityKey != other.quantityKey) return false


        return true
    }

    /**
     * Folds each field into result as 31 * result + field hash, with null counting as 0, and Int
     * overflow wraps without error. Example: with every nullable field null and isAuditKeep = 1,
     * result becomes 1 at that step, and the four remaining fields multiply it by 31 each time,
     * giving 923521.
     */
    override fun hashCode(): Int {
        var result = fixtureitem?.hashCode() ?: 0
        result = 31 * result + (transactiontype?.hashCode() ?: 0)
        result = 31 * result + (fixtureinstanceid?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (storeid?.hashCode() ?: 0)
        result = 31 * result + (userid?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + (typeofscan?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (rollingfixtureinventoryquantity?.hashCode() ?: 0)
        result = 31 * result + (countkey?.hashCode() ?: 0)
        result = 31 * result + (customerName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (fixtureid?.hashCode() ?: 0)
        result = 31 * result + (SKU?.hashCode() ?: 0)
        result = 31 * result + isAuditKeep.hashCode()
        result = 31 * result + (scandata?.hashCode() ?: 0)
        result = 31 * result + (app_username?.hashCode() ?: 0)
        result = 31 * result + (multiquantitycount?.hashCode() ?: 0)
        result = 31 * result + (quantityKey?.hashCode() ?: 0)


        return result
    }

    /**
     * Lines are split with \n, and quantityKey is not printed, so two records that differ only in
     * quantityKey print the same text.
     */
    override fun toString(): String {
        return "fixtureitem: $fixtureitem, transactiontype: $transactiontype, fixtureinstanceid: $fixtureinstanceid\n" +
                "timestamp: $timestamp, storeid: $storeid, userid: $userid ,barcode: $barcode, typeofscan :$typeofscan\n" +
                "image: $image, rollingfixtureinventoryquantity: $rollingfixtureinventoryquantity, countkey: $countkey\n" +
                "customerName: $customerName, name: $name, description: $description, fixtureid: $fixtureid, SKU: $SKU, isAuditKeep: $isAuditKeep\n" +
                "scandata: $scandata\n" +
                "app_username: $app_username"+
                "\nmultiquantitycount: $multiquantitycount"
    }
}
