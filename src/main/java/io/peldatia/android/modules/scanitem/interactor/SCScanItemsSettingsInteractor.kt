/*
 * Reads and writes two button-state preferences for scan settings. setButtonState writes the
 * buzzer state, which isScanEnabled reads, and setDefaultButtonState writes the vibration state,
 * which isKeypadEnabled reads. Each check is true for any stored state other than CLICKED_OUT.
 */
package io.peldatia.android.modules.scanitem.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject

/**
 * Only preferenceHelper is used here; sqsHelper and s3Helper go to the base class.
 */
class SCScanItemsSettingsInteractor @Inject constructor(preferenceHelper: ISCPreferenceHelper,
                                                        sqsHelper: AWSSQSHelper,
                                                        s3Helper: AWSS3BucketHelper) :
        SCBaseInteractor(preferenceHelper, sqsHelper, s3Helper), ISCScanItemsSettingsInteractor {
    /**
     * Matches isVibrationEnabled in SCScanItemsInteractor, since both read the vibration state.
     */
    override fun isKeypadEnabled(): Boolean  = preferenceHelper.getVibrationState() != SCAppConstants.ButtonState.CLICKED_OUT.type

    /**
     * This applies the same CLICKED_OUT rule to the buzzer-state preference, which setButtonState
     * writes.
     */
    override fun isScanEnabled(): Boolean  = preferenceHelper.getBuzzerState() != SCAppConstants.ButtonState.CLICKED_OUT.type

    override fun setButtonState(state: SCAppConstants.ButtonState) = preferenceHelper.setBuzzerState(state)

    override fun setDefaultButtonState(state: SCAppConstants.ButtonState) = preferenceHelper.setVibrationState(state)

}
