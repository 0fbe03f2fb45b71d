package io.peldatia.android.modules.countkey.view

import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse

/**
 * View contract for the count key screen. Successful results and request failures arrive through
 * separate callbacks, and the response may be null.
 */
interface ISCCountKeyView : ISCView {

    /**
     * method to populate the count key screen on successful api response
     */
    fun showCountKeys(
        countKeysResponse: SCCountKeysResponse?,
        isCountKeysAvailable: Boolean,
    )

    /**
     * method to show loader
     */
    fun showProgress2()

    /**
     * method to handle api failure response
     */
    fun showError(throwable: Throwable)

    fun showNonProdGreenCountDialog()

    fun showInvalidCountKey() {}

    fun onCountKeyCleared()

    fun onDialogTag(tag: String)

    /**
     * method to populate the view on starting screen
     */
    fun populateViews()
}
