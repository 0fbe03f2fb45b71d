/*
 * A function object that shows the shared CustomProgress with the text of a string resource. The
 * text is resolved from the Context passed at call time, while the indicator is shown on the
 * Context given at construction.
 */
package io.peldatia.android.modules.base.view

import android.content.Context
import io.peldatia.android.utils.CustomProgress

private class ProgressMessageLambda(private val context: Context, private val resId: Int) :
    (Context) -> Unit {
    override fun invoke(receiver: Context) {
        showProgressMessage(receiver)
    }

    private fun showProgressMessage(uiContext: Context) {
        CustomProgress.getInstance()?.showWithMessage(context, uiContext.getString(resId))
    }
}
