/*
 * Marker interface for the permission screen's interactor; it adds nothing to ISCInteractor.
 */
package io.peldatia.android.modules.scanfixture.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCCameraStoragePermissionInteractor : ISCInteractor
