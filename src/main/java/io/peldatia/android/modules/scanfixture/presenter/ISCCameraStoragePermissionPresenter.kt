/*
 * Declares the permission screen's presenter contract, which ties the base presenter to the
 * permission view and interactor types and adds no members.
 */
package io.peldatia.android.modules.scanfixture.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor
import io.peldatia.android.modules.scanfixture.view.ISCCameraStoragePermissionView

interface ISCCameraStoragePermissionPresenter<V : ISCCameraStoragePermissionView, I : ISCCameraStoragePermissionInteractor> : ISCPresenter<V, I>
