/*
 * Declares the store-selection interactor, which reports the pending-sync count and fetches the
 * store list for a given count key.
 */
package io.peldatia.android.modules.countkey.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.countkey.model.SCStoreListResponse
import io.reactivex.Observable

interface ISCStoreSelectionInteractor : ISCInteractor {
    fun getPendingSyncCount(): Int
    fun fetchStoreList(countKey: String): Observable<SCStoreListResponse>
}
