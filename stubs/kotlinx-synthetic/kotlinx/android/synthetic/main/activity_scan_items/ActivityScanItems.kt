// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout activity_scan_items that SCScanItemsActivity uses, each looked up by its id.
package kotlinx.android.synthetic.main.activity_scan_items

import android.app.Activity
import android.view.View
import io.peldatia.android.R

val Activity.tapRectangle: View get() = findViewById(R.id.tapRectangle)
val Activity.tapRectangleHint: View get() = findViewById(R.id.tapRectangleHint)
