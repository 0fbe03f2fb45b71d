// Temporary, not a stand-in: modules/scanitem/view/SCScanItemsActivity starts this screen
// (src/main/java/io/peldatia/android/modules/handcount/view/SCHandCountActivity.kt), which comes into the build with
// the screens. Until then this declares the class so that the Intent compiles. Delete this file
// when the real activity is brought in.
package io.peldatia.android.modules.handcount.view

import android.app.Activity

class SCHandCountActivity : Activity()
