// Temporary, not a stand-in: modules/welcome/view/SCGatheringInfoActivity starts the count-key screen
// (src/main/java/io/peldatia/android/modules/countkey/view/SCCountKeySelectionActivity.kt), which comes into the build with
// the screens. Until then this declares the class so that the Intent compiles. Delete this file
// when the real activity is brought in.
package io.peldatia.android.modules.countkey.view

import android.app.Activity

class SCCountKeySelectionActivity : Activity()
