// Temporary, not a stand-in: the home screen (modules/badges/view/SCBadgesFragment) and the scan-fixture screen
// (modules/scanfixture/view/SCScanFixtureActivity) and the scan-items screen (modules/scanitem/view/SCScanItemsActivity) start the camera-permission screen
// (src/main/java/io/peldatia/android/modules/camera/view/SCCameraPermissionActivity.kt), which comes into the build with
// its own screens. Until then this declares the class so that the Intent compiles. Delete this file
// when the real activity is brought in.
package io.peldatia.android.modules.camera.view

import android.app.Activity

class SCCameraPermissionActivity : Activity()
