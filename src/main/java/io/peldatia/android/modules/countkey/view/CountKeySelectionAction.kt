/*
 * Wraps a chosen count key as a no-argument function that, when invoked, opens store selection on
 * the given activity and then logs the COUNT_SELECTED event with that key.
 */
package io.peldatia.android.modules.countkey.view

import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.utils.SCAppConstants

class CountKeySelectionAction(
    private val activity: SCCountKeySelectionActivity,
    private val selectedCountKey: SCCountKeysResponse.Data
) : () -> Unit {

    override fun invoke() {
        activity.navigateToStoreSelection(selectedCountKey)
        activity.mPresenter.sendLog(
            SCAppConstants.LogEvent.COUNT_SELECTED,
            selectedCountKey.countkey
        )
    }
}
