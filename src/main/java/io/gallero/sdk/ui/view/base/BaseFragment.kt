/*
 * Abstract fragment base that requires cancel and invalid-license callbacks.
 */
package io.gallero.sdk.ui.view.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(), Cancelable, Licensable {
}
