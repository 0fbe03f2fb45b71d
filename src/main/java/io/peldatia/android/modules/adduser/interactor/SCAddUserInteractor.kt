/*
 * Sends one new user to the admin API by wrapping the caller's values and stored preference values
 * into a bulk upload request.
 */
package io.peldatia.android.modules.adduser.interactor

import io.peldatia.android.modules.adduser.model.SCAddUserRequest
import io.peldatia.android.modules.adduser.model.SCAddUserResponse
import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.reactivex.Observable
import javax.inject.Inject

class SCAddUserInteractor @Inject
constructor(preferenceHelper: ISCPreferenceHelper, awsLoginHelper: AWSLoginHelper) : SCBaseInteractor(preferenceHelper, awsLoginHelper), ISCAddUserInteractor {

    init {
        // Points the inherited apiHelper at the admin base path with the same preference and login
        // helpers, and addUser calls through it.
        apiHelper =
                SCRestApiHelper("https://api.stockcount.example/admin/v1/", preferenceHelper, awsLoginHelper)
    }

    override fun addUser(name: String, email: String, userType: String): Observable<SCAddUserResponse> {
        // Builds a one-element users list. Email, name and userType come from the caller, and the
        // store id and manager email come from preferences. District and region are empty, and the
        // transient field is a fixed string.
        return apiHelper.uploadBulkUsers(preferenceHelper.getCountKey(), SCAddUserRequest(listOf(
            SCAddUserRequest.User(
                "",
                email,
                "1",
                name,
                "",
                preferenceHelper.getStoreId().toString(),
                preferenceHelper.getEmail(),
                userType
            ))
        ))
    }
}
