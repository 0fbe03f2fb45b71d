// Temporary, not a stand-in: utils/CommonUtils reads SCApplication.instance, and the real
// src/main/java/io/peldatia/android/SCApplication.kt comes into the build last (it starts Dagger,
// which binds every screen). Until then this declares the one member the built code reads. Delete
// this folder and its line in pom.xml when SCApplication.kt is brought in.
package io.peldatia.android

import android.app.Application

internal class SCApplication : Application() {
    companion object {
        var instance: SCApplication? = null
            private set
    }
}
