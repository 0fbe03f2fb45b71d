/*
 * Presenter for the image capture screen. It derives storage paths from the interactor's store,
 * user and count values, uploads the captured file, and stores and sends a transaction that points
 * at the uploaded image. Each method reaches the interactor through getInteractor(). When no
 * interactor is attached, the upload and send calls do nothing and readiness reports false.
 */
package io.peldatia.android.modules.scanfixture.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor
import io.peldatia.android.modules.scanfixture.view.ISCImageCaptureView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject

class SCImageCapturePresenter<V : ISCImageCaptureView, I : ISCImageCaptureInteractor> @Inject constructor(
    interactor: I, schedulerProvider: SchedulerProvider, disposable: CompositeDisposable
) :
    SCBasePresenter<V, I>(interactor, schedulerProvider, disposable),
    ISCImageCapturePresenter<V, I> {

    /**
     * With store id 12, user id 34, count key K and a slash separator, the result is
     * fixtures/sid-12/uid-34/K. A missing interactor or value shows up as the text null in its
     * place.
     */
    override fun getFixtureDirectory(): String {
        return "fixtures${File.separator}sid-${getInteractor()?.getStoreId()}${File.separator}uid-${getInteractor()?.getNumericUserId()}${File.separator}${getInteractor()?.getAwsCountKey()}"
    }

    /**
     * Nests the file under sc-fixture-images and the fixture directory. For example, photo.jpg
     * becomes sc-fixture-images/fixtures/sid-12/uid-34/K/photo.jpg.
     */
    override fun getImagePath(filename: String): String {
        return "sc-fixture-images${File.separator}${getFixtureDirectory()}${File.separator}$filename"
    }

    /**
     * Readiness is the same as the interactor's modify mode.
     */
    override fun isReady(): Boolean {
        return getInteractor()?.isModifyMode() ?: false
    }

    override fun uploadImage(bucketName: String, path: String, sourceFile: File) {
        getInteractor()?.uploadFile(bucketName, path, sourceFile)
    }

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "ImageCapture: message Id:: ${sendMessageResult?.messageId}")
    }

    /**
     * The steps run in order: read the stored stream data, derive the record key and the parent
     * transaction id, copy in the timestamp and image path, save, then send. When there is no
     * stream data, every derived value and the final model are null, and null is both saved and
     * sent.
     */
    override fun sendImageMessage(s3ImagePath: String) {
        val streamData =
            getInteractor()?.getStreamData()

        var transactionData = streamData?.data
        val timestamp = getInteractor()?.getCurrentUtcTimestamp()
        val barCode = transactionData?.barcode
        val fixtureId = transactionData?.fixtureid
        val userId = getInteractor()?.getUserIdText()
        // The record key is built from the barcode and fixture id before the copy below. The
        // transaction id lookup needs the key.
        val recordKey =
            getInteractor()?.buildRecordKey(timestamp, barCode, fixtureId)

        val data = streamData?.data
        val txnType = data?.transactiontype
        val findTransId = getInteractor()?.findTransactionId(txnType, recordKey)

        // The copy adds the timestamp and the uploaded image path. Other fields keep their
        // stored values.
        transactionData =
            transactionData?.copy(
                timestamp = timestamp,
                image = s3ImagePath
            )

        // The outer copy replaces four fields and keeps every other field of the stored model.
        val transactionModel = streamData?.copy(
            data = transactionData,
            parent = findTransId,
            transactionid = recordKey,
            previoustransactionid = userId
        )

        // Saving comes before sending, so the stored stream data already holds the new key and
        // image path when sendTransaction runs.
        getInteractor()?.saveStreamData(transactionModel)
        Log.d("SQS Data>>>>", "$transactionModel")

        getInteractor()?.sendTransaction(transactionModel, this)
    }
}
