// Temporary, not a stand-in: the sign-in and camera-permission screens start quick sign-in
// (src/main/java/io/peldatia/android/modules/login/view/SCQuickSignInActivity.kt), which comes into the build
// once the camera stand-ins it scans with are in. Until then this declares the class so that the Intent
// compiles. Delete this file when the real activity is brought in.
package io.peldatia.android.modules.login.view

import android.app.Activity

class SCQuickSignInActivity : Activity()
