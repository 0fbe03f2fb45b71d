/*
 * Wraps one TransactionData with link fields (blocknumber, nonce, transactionid,
 * previoustransactionid, parent) and writes equality, hashing and text form by hand over all six
 * fields, deferring to TransactionData for the nested record.
 */
package io.peldatia.android.services.remote

import androidx.annotation.Keep

@Keep
data class TransactionModel(
    val blocknumber: Int?,
    val nonce: Int?,
    val transactionid: String?,
    val previoustransactionid: String?,
    val parent: String?,
    val data: TransactionData?

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionModel) return false

        if (blocknumber != other.blocknumber) return false
        if (nonce != other.nonce) return false
        if (transactionid != other.transactionid) return false
        if (previoustransactionid != other.previoustransactionid) return false
        if (parent != other.parent) return false
        // Delegates to TransactionData.equals, so two models match only when every nested field
        // matches too. Two null data values also count as equal.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blocknumber?.hashCode() ?: 0
        result = 31 * result + (nonce?.hashCode() ?: 0)
        result = 31 * result + (transactionid?.hashCode() ?: 0)
        result = 31 * result + (previoustransactionid?.hashCode() ?: 0)
        result = 31 * result + (parent?.hashCode() ?: 0)
        // The nested hash is folded in last, so a change in the inner record changes this result.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * The nested record's multi-line text starts right after "data: " on its own line.
     */
    override fun toString(): String {
        return "blocknumber: $blocknumber, nonce: $nonce, transactionid: $transactionid, " +
                "previoustransactionid: $previoustransactionid, parent: $parent\n" +
                "data: $data"
    }
}
