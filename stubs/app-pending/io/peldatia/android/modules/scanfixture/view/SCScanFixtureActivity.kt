// Temporary, not a stand-in: the dashboard (modules/dashboard, modules/badges), the result screens (modules/handcount) and the camera permission
// start the scan-fixture screen
// (src/main/java/io/peldatia/android/modules/scanfixture/view/SCScanFixtureActivity.kt), which comes into the build with
// its own screens. Until then this declares the class so that the Intent compiles. Delete this file
// when the real activity is brought in.
package io.peldatia.android.modules.scanfixture.view

import android.app.Activity

class SCScanFixtureActivity : Activity()
