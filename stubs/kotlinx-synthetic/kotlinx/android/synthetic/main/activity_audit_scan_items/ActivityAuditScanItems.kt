// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout activity_audit_scan_items that SCScanItemsActivity uses, each looked up by its
// id.
package kotlinx.android.synthetic.main.activity_audit_scan_items

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import io.gallero.sdk.camera.GalleroCameraView
import io.peldatia.android.R

val Activity.gallero_preview_view: GalleroCameraView get() = findViewById(R.id.gallero_preview_view)
val Activity.animBeamView: View get() = findViewById(R.id.animBeamView)
val Activity.linGoToImageList: View get() = findViewById(R.id.linGoToImageList)
val Activity.linLayoutMessage: LinearLayout get() = findViewById(R.id.linLayoutMessage)
val Activity.urovoInstructions: View get() = findViewById(R.id.urovoInstructions)
val Activity.linLayout1: LinearLayout get() = findViewById(R.id.linLayout1)
val Activity.linLayout2: LinearLayout get() = findViewById(R.id.linLayout2)
