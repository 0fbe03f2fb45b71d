/*
 * Declares the presenter contract that screens use: attaching and releasing a view, the app update
 * check, event logging, and queueing stored SQS entries through an IAWSSQSHelper.
 */
package io.peldatia.android.modules.base.presenter

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.utils.SCAppConstants

/**
 *  @class ISCPresenter
 *  @brief Base Presenter Interface exposes Presenter methods
 */
interface ISCPresenter<V : ISCView, I : ISCInteractor> {
    fun attachView(view: V?)
    /**
     * SCBasePresenter disposes its subscriptions and sets both view and interactor to null here.
     */
    fun release()
    fun getView(): V?
    fun getAppUpdateStatus(
        updateAvailableCallback: () -> Unit,
        noUpdateAvailableCallback: () -> Unit
    )
    /**
     * With isFromLogin true, SCBasePresenter stores the entry among pending logs instead of
     * sending it.
     */
    fun sendLog(logEvent : SCAppConstants.LogEvent, scanData : String?, isFromLogin : Boolean = false)
    /** The screens' name for sendLog. */
    fun logEvent(logEvent: SCAppConstants.LogEvent, scanData: String?, isFromLogin: Boolean = false) =
        sendLog(logEvent, scanData, isFromLogin)
    fun uploadPendingLogs(sqsIAWSSQSHelper: IAWSSQSHelper)
    fun getPendingSqsList():List<SCSQSDB>?
    fun sendSqsList(sqsList: List<SCSQSDB>, sqsIAWSSQSHelper: IAWSSQSHelper)
    /**
     * SCBasePresenter returns itself here, since it also implements IAWSSQSHelper.
     */
    fun getSqsHelper(): IAWSSQSHelper
}
