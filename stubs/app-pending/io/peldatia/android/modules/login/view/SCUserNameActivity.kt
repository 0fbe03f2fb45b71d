// Temporary, not a stand-in: modules/welcome/view/SCGatheringInfoActivity starts the user-name screen
// (src/main/java/io/peldatia/android/modules/login/view/SCUserNameActivity.kt), which comes into the build with
// the screens. Until then this declares the class so that the Intent compiles. Delete this file
// when the real activity is brought in.
package io.peldatia.android.modules.login.view

import android.app.Activity

class SCUserNameActivity : Activity()
