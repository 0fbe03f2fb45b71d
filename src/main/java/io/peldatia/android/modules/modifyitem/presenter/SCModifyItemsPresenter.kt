/*
 * Turns the items counted on the modify-items screen into transaction models and queue messages,
 * and loads audited counts to show as editable items. buildSqsModels reads the view's adapter list
 * and passes each item through prepareSQSTransactionModel into createTransactionModel, wrapping
 * each result in an SQSModel with the interactor's fixture id. submitTransactionAsync hands those
 * models to the interactor on a worker thread, then on the main thread may submit one more
 * transaction and closes the screen. createTransactionModel takes store, user, fixture and timing
 * values from the interactor and saves what it builds through it, so building a model also changes
 * stored state. fetchAuditCounts loads counts with a timeout and shows failures in a dialog whose
 * action retries the fetch.
 */
package io.peldatia.android.modules.modifyitem.presenter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.amazonaws.services.sqs.model.SendMessageResult

import io.peldatia.android.modules.audit.model.Data
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor
import io.peldatia.android.modules.modifyitem.view.ISCModifyItemsView
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionData
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants.TransactionType
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.HttpException

/**
 * Calls to view and interactor go through safe calls, so each step is skipped when either one is
 * null.
 */
class SCModifyItemsPresenter<V : ISCModifyItemsView, I : ISCModifyItemsInteractor> @Inject internal
constructor(interactor: I,
            schedulerProvider: SchedulerProvider,
            disposable: CompositeDisposable) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCModifyItemsPresenter<V, I>
{
    // Delegates to createTransactionModel with a null serial number and passes the quantity
    // through unchanged.
    override fun prepareSQSTransactionModel(
        transactionType: TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        quantity: Double?
    ): TransactionModel? {
        return createTransactionModel(transactionType, barcodeValue, barcodeType, description, sku, null, quantity)
    }

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {

    }
    
    fun submitTransactionAsync(
        transactionType: TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?
    ) {
        // The models are sent first, on this worker thread, before anything is posted back to the
        // main thread.
        var handler = Thread {
            interactor?.sendModels(buildSqsModels(), this@SCModifyItemsPresenter)
            
            Handler(Looper.getMainLooper()).post {
                // The model is built for every transaction type, so createTransactionModel saves
                // state even when the type is not one that gets submitted here.
                prepareSQSTransactionModel(transactionType, barcodeValue, barcodeType, description, sku, 0.0)?.let { transactionModel ->
                    if (transactionType == TransactionType.MODIFY_INVENTORY ||
                        transactionType == TransactionType.ABANDON_AREA) {
                        interactor?.submitTransaction(transactionModel, this@SCModifyItemsPresenter)
                    }
                }
                // Runs whether or not a model was built or submitted, so the screen always closes
                // after the send.
                view?.hideOverlay()
                view?.finishTransaction(transactionType)
            }
            
        }
        handler.start()
    }
    
    // Nothing is shown when the interactor is null, even though the list itself does not depend on
    // it.
    fun showAuditedItems(list: List<Data?>) {
        interactor?.let { interactor ->
            val items: MutableList<SCScanItemsEntity> = ArrayList()
            val transactionType = TransactionType.ADD_ITEM
            for (item in list) {
                item?.let {
                    // Every audited entry becomes an ADD_ITEM row carrying its count as text; null
                    // entries are skipped, so the row count can be below the list size.
                    items.add(SCScanItemsEntity(transactionType,
                                                                    it.Description,
                                                                    it.barcode,
                                                                    true,
                                                                    it.count.toString(),
                                                                    null,
                                                                    null,
                                                                    it.SKU
                    ))
                }
            }
            view?.showModifyItems(items)
        }
    }
    
    // Falls back to an empty string when the fixture stream data or its barcode is missing.
    fun currentBarcode(): String {
        interactor?.fixtureStreamData?.data?.barcode?.let {
            return it
        }
        return ""
    }
    
    // Uses the policy's default count key when there is no interactor.
    fun getAwsCountKey(): String {
        interactor?.let {
            return it.getAwsCountKey()
        } ?: run {
            return SCPolicy.AWS_COUNT_KEY.defaultValue as String
        }
    }
    
    fun fetchAuditCounts(fixtureId: String, countKey: String) {
        view?.showProgress()
        interactor?.let {
            // A response that takes longer than 10 seconds ends in the error branch with a timeout
            // error.
            compositeDisposable?.add(it.fetchAuditCount(fixtureId, countKey)
                                           .timeout(10, TimeUnit.SECONDS)
                                           .compose(schedulerProvider.composeSchedulers())
                                           .subscribe({ responseObject ->
                                                            view?.hideProgress()
                                                            // A null response or null data list leaves the
                                                            // screen as it is, with only the progress hidden.
                                                            responseObject?.let {
                                                                it.data?.let { it2 ->
                                                                    showAuditedItems(it2)
                                                                }
                                                            }
                                                        },
                                                        { throwable ->
                                                            view?.hideProgress()
                                                            val listener: SCBaseActivity.CallBackDialog =
                                                                object : SCBaseActivity.CallBackDialog {
                                                                    override fun onAction() {
                                                                        // The retry uses the current fixture barcode and
                                                                        // count key, not the fixtureId and countKey given to
                                                                        // this call.
                                                                        fetchAuditCounts(currentBarcode(),
                                                                                         getAwsCountKey()
                                                                        )
                                                                    }
                                                                }
                                                            // Stays empty unless the failure is an HTTP error,
                                                            // in which case the message is parsed from the error
                                                            // body.
                                                            var errorMessage: String? = ""
                                                            if (throwable is HttpException) {
                                                                errorMessage = CommonUtils.parseErrorMessage(
                                                                    throwable.response()?.errorBody())
                                                            }
                                                            view?.showErrorMessageDialog(errorMessage, listener)
                                                        }
                                           ))
        }
    }
    
    fun isRecountMode():Boolean {
        // Throws a NullPointerException when the interactor is null or isAuditing returns null.
        return interactor?.isAuditing()!!
    }

    fun isAutoSubmitEnabled():Boolean {
        // Throws a NullPointerException when the interactor is null or isOnline is null.
        return interactor?.isOnline!!
    }
    
    
    fun getTotalItemCount():Double {
        var total = 0.0
        val list = view?.requireAdapter()?.getItemList() ?: ArrayList()
        for(item in list) {
            // Null counts add nothing: counts "2" and "1.5" give 3.5, and no view or an empty list
            // gives 0.0.
            total += (item.itemCount?.toDouble() ?: 0.0)
        }
        return total
    }
    
    fun buildSqsModels(): ArrayList<SQSModel> {
        val models = ArrayList<SQSModel>()
        
        val list = view?.requireAdapter()?.getItemList() ?: ArrayList()
        for (item in list) {
            
            
            // In recount or auto-submit mode each item becomes one message that carries its full
            // count as the quantity.
            if (isRecountMode() || isAutoSubmitEnabled()) {
                item?.let {
                    val transaction = prepareSQSTransactionModel(it.transactionType,
                                            it.barcode,
                                            it.barcodeType,
                                            it.description,
                                            it.sku,
                                            quantity = it.itemCount?.toDouble()
                        )
                    val model = SQSModel(
                        transaction,
                        interactor?.fixtureId
                    )
                    models.add(model)
                }
            } else {
                // One message per counted unit
                try {
                    // A null count gives one message. "2.7" becomes 2 messages, and "0" gives the
                    // empty range 1..0, so no messages.
                    val count = item.itemCount?.toDouble()?.toInt() ?: 1
                    for(i in 1..count) {
                        val transaction = prepareSQSTransactionModel(item.transactionType, item.barcode,
                                                                     item.barcodeType,
                                                                     item.description,
                                                                     item.sku
                            )
                        val sqsModel = SQSModel(
                            transaction,
                            interactor?.fixtureId
                        )
                        models.add(sqsModel)
                    }
                } catch (ex:Exception) {
                    // A count that cannot be parsed skips that item only; the loop goes on with
                    // the next one.
                    ex.printStackTrace()
                }
                
                
            }
        }
        
        return models
    }

    fun createTransactionModel(
        transactionType: TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        serialNo: String?,
        quantity: Double?
    ): TransactionModel? {
        // Throws a NumberFormatException if the store id is not an integer string.
        val storeId = interactor?.getStoreId()?.toInt()
        val userId = interactor?.getNumericUserId()
        val customerName = interactor?.getCustomerName()
        val timestamp = interactor?.getCurrentUtcTimestamp()
        val fixtureId = interactor?.fixtureStreamData?.data?.fixtureid
        val userIdText = interactor?.getUserIdText()

        Thread.sleep(10)
        // The user agent stays null when there is no last transaction id.
        val userAgent = interactor?.getLastTransactionId()?.let {
            CommonUtils.buildUserAgent(it,interactor?.sessionToken)
        }

        val transactionReference = interactor?.getLastTransactionId()

        // The record key is built from the timestamp, barcode and fixture id, and is then used to
        // look up the transaction id for this type.
        val recordKey = interactor?.buildRecordKey(timestamp, barcodeValue, fixtureId)
        val transactionId = interactor?.findTransactionId(transactionType.type, recordKey)

        var transaction: TransactionModel? = null
        // An empty or null barcode selects the branch that reuses the stored fixture stream
        // record, not a new TransactionData.
        if(TextUtils.isEmpty(barcodeValue)) {
            // Without a barcode the stored fixture stream data is updated and re-saved
            val streamData = interactor?.fixtureStreamData
            val data = streamData?.data
            val updatedData : TransactionData? = if (streamData != null && data != null) {
                val type = transactionType.type
                val barcode_type = barcodeType?.barcodeName ?: ""
                // copy takes these arguments by position, so they must follow TransactionData's
                // constructor order. Only the type (2nd), timestamp (4th) and barcode type (8th)
                // change, and the 9th field is cleared to "".
                data.copy(data.component1(),
                          type,
                          data.component3(),
                          timestamp,
                          data.component5(),
                          data.component6(),
                          data.component7(),
                          barcode_type,
                          "",
                          data.component10(),
                          data.component11(),
                          data.component12(),
                          data.component13(),
                          data.component14(),
                          data.component15(),
                          data.component16(),
                          data.component17(),
                          data.component18(),
                          data.component19(),
                          data.component20()
                )
            } else {
                null
            }
            // Keeps the first two fields of the stored model and replaces the record key, user id
            // text, transaction id and data; with no stored stream data the result is null.
            transaction = if (streamData != null) {
                streamData.copy(
                    streamData.component1(),
                    streamData.component2(),
                    recordKey,
                    userIdText,
                    transactionId,
                    updatedData
                )
            } else {
                null
            }

            // Saves even when the result is null.
            interactor?.saveFixtureStreamData(transaction)
        }else{
            // Region, code region and waterfall tier are fixed here; only the type, language code,
            // barcode type and count key come from the call or the interactor.
            val barcode_region = ""
            val type = transactionType.type
            val region = interactor?.getLanguageCode()
            val barcode_type = barcodeType?.barcodeName ?: ""
            val calculated_code_region = ""
            val calculated_waterfall_tier = 1
            val countKey = interactor?.getAwsCountKey()
            // The quantity is formatted by CommonUtils and parsed back to a Double before it is
            // stored in the data.
            val itemCount = CommonUtils.formatDecimal(quantity).toDouble()

            val data = TransactionData(
                barcode_region,
                type,
                region,
                timestamp,
                storeId,
                userId,
                barcodeValue,
                barcode_type,
                calculated_code_region,
                calculated_waterfall_tier,
                countKey,
                customerName,
                userAgent,
                description,
                fixtureId,
                sku,
                0,
                serialNo,
                transactionReference,
                itemCount
            )

            // Uses the same record key, user id text and transaction id that are passed to
            // saveTransaction below.
            transaction = TransactionModel(
                1,
                139358,
                recordKey,
                userIdText,
                transactionId,
                data
            )

            // Records the ids of this transaction through the interactor, with an empty string as
            // the last argument.
            interactor?.saveTransaction(userIdText,
                                        transactionId,
                                        recordKey,
                                        "")
        }


        // Logs "null" when the barcode-less branch found no stream data.
        Log.d("SQS Data>>>>", transaction?.toString()?: "null")
        return transaction
    }
}
