/*
 * Backs the image-capture screen. It uploads files through the inherited S3 helper, keeps the
 * fixture transaction model in preferences and sends it through the inherited SQS helper. The
 * model is stored under FIXTURE_STREAM_DATA, the same key SCScanFixtureInteractor uses, so both
 * screens share one stored model.
 */
package io.peldatia.android.modules.scanfixture.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants
import java.io.File
import javax.inject.Inject

class SCImageCaptureInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    sqsHelper: AWSSQSHelper,
    s3Helper: AWSS3BucketHelper
) : SCBaseInteractor(preferenceHelper, sqsHelper, s3Helper), ISCImageCaptureInteractor {

    override fun uploadFile(bucketName: String, path: String, sourceFile: File) {
        s3BucketHelper.uploadFile(bucketName, path, sourceFile)
    }

    /**
     * True for an auditor or a store manager, but only while force inventory is off. For example,
     * an auditor with force inventory on gets false.
     */
    fun isAuditorOrManager(): Boolean =
        (preferenceHelper.getUserType() == SCAppConstants.UserType.AUDITOR.type ||
                preferenceHelper.getUserType() == SCAppConstants.UserType.STORE_MANAGER.type) &&
                !preferenceHelper.isForceInventoryEnabled()

    override fun getStreamData(): TransactionModel? =
        preferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)

    /**
     * The parameter shadows the inherited sqsHelper, so this. is needed. The inherited helper does
     * the sending and receives the argument.
     */
    override fun sendTransaction(model: TransactionModel?, sqsHelper: IAWSSQSHelper?) {
        this.sqsHelper.send(model, sqsHelper)
    }

    override fun isModifyMode(): Boolean =
        preferenceHelper.getAuditState() == SCAppConstants.AuditState.MODIFY.state && isAuditorOrManager()

    override fun saveStreamData(model: TransactionModel?) {
        preferenceHelper.putPreference(model, SCPolicy.FIXTURE_STREAM_DATA.key)
    }
}
