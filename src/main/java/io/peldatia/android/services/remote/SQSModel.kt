/*
 * Pairs a transaction with an optional queue URL, which can be set after the object is created;
 * @Keep stops code shrinking from removing or renaming the class.
 */
package io.peldatia.android.services.remote

import androidx.annotation.Keep

@Keep
data class SQSModel(
    val transactionModel: TransactionModel?,
    var queueUrl: String? = null
)
