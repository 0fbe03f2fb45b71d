/*
 * Presenter contract that ties the email-confirmation view and interactor types to ISCPresenter,
 * adding no members.
 */
package io.peldatia.android.modules.login.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor
import io.peldatia.android.modules.login.view.ISCEmailConfirmationView

interface ISCEmailConfirmationPresenter <V : ISCEmailConfirmationView, I : ISCEmailConfirmationInteractor>: ISCPresenter <V, I>
