/*
 * Contract for the image-capture interactor. It covers uploading a file to a storage bucket and
 * reading, saving and sending the stored fixture transaction model.
 */
package io.peldatia.android.modules.scanfixture.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.TransactionModel
import java.io.File

interface ISCImageCaptureInteractor : ISCInteractor {
    fun uploadFile(bucketName: String, path: String, sourceFile: File)
    fun getStreamData(): TransactionModel?
    fun sendTransaction(model: TransactionModel?, sqsHelper: IAWSSQSHelper?)
    fun isModifyMode(): Boolean
    fun saveStreamData(model: TransactionModel?)
}
