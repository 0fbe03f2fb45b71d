/*
 * Provides shared presenter behaviour for screens by holding a view, an interactor, a scheduler
 * provider and a CompositeDisposable, and by forwarding most data calls to the interactor. It
 * checks for an app update by subscribing to fetchAppUpdate and calling one of two callbacks. It
 * also builds LOG transactions that are either queued at once or, at login, stored as JSON among
 * pending logs. uploadPendingLogs and sendSqsList later queue stored entries one by one. getView
 * returns null until attachView is called, and release ends use of the presenter.
 */
package io.peldatia.android.modules.base.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.peldatia.android.BuildConfig
import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.base.model.SCAppUpdateResponse
import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.sentry.android.core.SentryLogcatAdapter

/**
 *  @class SCBasePresenter
 *  @brief Base Presenter Implementation to support required common functionalities
 */
abstract class SCBasePresenter<V : ISCView,I : ISCInteractor> internal constructor(
    interactor: I?,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : ISCPresenter<V, I> , IAWSSQSHelper {

    // Subclasses read these as properties as well as through the get functions below; the property
    // getters take other JVM names so that both forms stand.
    protected var interactor: I?
        @JvmName("interactorProperty") get
    /**
     * Holds the app update subscription so release can cancel it; once disposed, it disposes
     * anything added to it later at once.
     */
    protected val compositeDisposable: CompositeDisposable
        @JvmName("compositeDisposableProperty") get
    /**
     * Null until attachView and again after release, so callers of getView must handle null.
     */
    protected var view: V? = null
        @JvmName("viewProperty") get
    protected val schedulerProvider: SchedulerProvider
        @JvmName("schedulerProviderProperty") get

    protected fun getCompositeDisposable(): CompositeDisposable {
        return compositeDisposable
    }

    protected fun getInteractor(): I? {
        return interactor
    }

    override fun getView(): V? {
        return view
    }

    /**
     * Unlike the other forwarders, this asserts non-null, so it throws NullPointerException after
     * release or with a null interactor.
     */
    open fun getCount(): Double {
        return interactor?.getCount()!!
    }

    open fun getDeviceId(): String? {
        return interactor?.getScannedItemCount()
    }

    protected fun getSchedulerProvider(): SchedulerProvider {
        return schedulerProvider
    }

    open fun getSessionId(): String? {
        return interactor?.getSessionId()
    }

    open fun getUserName(): String? {
        return interactor?.getCustomerName()
    }

    open fun createTransaction(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        scanData: String?
    ): TransactionModel? {
        return interactor?.createTransaction(
            transactionType, barcodeValue, barcodeType, description, sku, scanData
        )
    }

    open fun setAmount(amount: Double) {
        interactor?.setAmount(amount)
    }

    init {
        this.interactor = interactor
        this.schedulerProvider = schedulerProvider
        this.compositeDisposable = compositeDisposable
    }

    /**
     * After this, most forwarders reach a null interactor through a safe call and so return null
     * or do nothing.
     */
    override fun release() {
        getCompositeDisposable().dispose()
        view = null
        interactor = null
    }

    override fun attachView(view: V?) {
        this.view = view
    }

    /**
     * Reads the stored pending logs as a JSON list of SCSQSDB and queues each entry in list order
     * with the given helper. A null JSON string, an empty list or a null interactor queues
     * nothing.
     */
    override fun uploadPendingLogs(sqsIAWSSQSHelper: IAWSSQSHelper) {
        val gson = Gson()
        val dataType =
            object : TypeToken<List<SCSQSDB>>() {}.type
        val model: List<SCSQSDB>? = gson.fromJson<List<SCSQSDB>>(
            interactor?.getPendingLogs(), dataType
        )

        if (!model.isNullOrEmpty()) {
            for (sqsModel in model) {
                interactor?.enqueueSqsEntry(sqsModel, sqsIAWSSQSHelper)
            }
        }
    }

    /**
     * Maps both null and an empty list to null, so a caller needs only one null check before
     * calling sendSqsList.
     */
    override fun getPendingSqsList(): List<SCSQSDB>? {
        val pendingList = interactor?.getPendingSqsList()
        return if (!pendingList.isNullOrEmpty()) pendingList else null
    }

    override fun getSqsHelper(): IAWSSQSHelper {
        return this
    }

    /**
     * Exactly one of the two callbacks runs per reply. The update callback runs when the last
     * dot-separated part of latestVersion parses to an int above 278. Otherwise the no-update
     * callback runs, including when latestVersion is null, when it cannot be parsed, or when the
     * fetch errors. With a null interactor, neither callback runs.
     */
    override fun getAppUpdateStatus(
        updateAvailableCallback: () -> Unit,
        noUpdateAvailableCallback: () -> Unit
    ) {
        interactor?.let {
            compositeDisposable.add(
                it.fetchAppUpdate("android")
                    .compose(schedulerProvider.composeSchedulers())
                    .subscribe(
                        { response: SCAppUpdateResponse ->
                            response.data.latestVersion?.let { version ->
                                try{
                                    // the last dot-separated part of the version is compared as a build number
                                    val nameWithoutExtension = version.split(".").toTypedArray().last()
                                    // For "2.4.279" this gives 279, so the update callback runs.
                                    // "2.4" gives 4, so no update. "2.4.beta" throws
                                    // NumberFormatException, which is caught below as no update.
                                    val intVersion = nameWithoutExtension.toInt()
                                    if(intVersion > 278) {
                                        updateAvailableCallback.invoke()
                                    } else {
                                        noUpdateAvailableCallback.invoke()
                                    }
                                } catch (e: Exception) {
                                    noUpdateAvailableCallback.invoke()
                                }

                            } ?: noUpdateAvailableCallback.invoke()

                        },
                        { throwable: Throwable ->
                            noUpdateAvailableCallback.invoke()
                        }
                    ))
        }
    }

    override fun sendLog(
        logEvent: SCAppConstants.LogEvent,
        scanData: String?,
        isFromLogin: Boolean
    ) {
        // Runs only when the debugDefault build flag is true; otherwise no log is built or sent.
        if (BuildConfig.debugDefault == true) {
            // Builds a LOG transaction with an empty barcode and SKU, no barcode type, and the
            // event's type as its description.
            val transaction = createTransaction(
                SCAppConstants.TransactionType.LOG,
                "",
                null,
                logEvent.type,
                "",
                scanData
            )

            val sendTransaction = SQSModel(transaction, interactor?.getScannerQueueUrl())

            // At login the entry is stored among pending logs rather than queued: the stored list
            // is read, one entry is appended, and the whole list is saved back.
            if (isFromLogin){
                val gson = Gson()
                val dataType =
                    object : TypeToken<MutableList<SCSQSDB>>() {}.type
                // Null stored JSON parses to null, which the elvis operator turns into an empty
                // list; two stored entries become three when saved.
                val sqsModel: MutableList<SCSQSDB>? = gson.fromJson<MutableList<SCSQSDB>>(
                    interactor?.getPendingLogs(), dataType) ?: mutableListOf()
                val sqs = SCSQSDB()
                // The message body holds the MD5 hex of the transaction JSON, the receipt handle
                // the JSON itself, and the message id the queue URL.
                sqs.writeMessageBody(CommonUtils.computeMd5Hex(gson.toJson(transaction)!!))
                sqs.writeReceiptHandle(gson.toJson(transaction))
                sqs.writeMessageId(interactor?.getScannerQueueUrl())
                sqsModel?.add(sqs)

                // The whole list, old entries plus this one, is handed to savePendingLogs.
                val loggedInSqs = gson.toJson(sqsModel)
                interactor?.savePendingLogs(loggedInSqs)
            }else{
                sendSqsModel(sendTransaction)
            }

        }
    }

    /**
     * Open so that screens can change how a built SQSModel is sent; it passes this presenter as
     * the IAWSSQSHelper.
     */
    open fun sendSqsModel(sqsModel: SQSModel?) {
        interactor?.enqueueSqsModel(sqsModel, this)
    }

    /**
     * Writes the failure message through SentryLogcatAdapter under the tag "onSQS: "; a null cause
     * or message logs nothing.
     */
    override fun onFailure(cause: Exception?) {
        cause?.message?.let { SentryLogcatAdapter.d("onSQS: ", it) }
    }

    /**
     * Queues the entries in list order using the caller's helper rather than this presenter;
     * nothing is queued after release.
     */
    override fun sendSqsList(sqsList: List<SCSQSDB>, sqsIAWSSQSHelper: IAWSSQSHelper) {
        for (t in sqsList) {
            interactor?.enqueueSqsEntry(t, sqsIAWSSQSHelper)
        }
    }


}
