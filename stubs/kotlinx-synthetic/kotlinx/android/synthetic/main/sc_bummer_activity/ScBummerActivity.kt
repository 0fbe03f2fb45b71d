// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout sc_bummer_activity that SCBummerActivity uses, each looked up by its id.
package kotlinx.android.synthetic.main.sc_bummer_activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import io.peldatia.android.R

val Activity.b2: View get() = findViewById(R.id.b2)
val Activity.g3: TextView get() = findViewById(R.id.g3)
val Activity.u1: View get() = findViewById(R.id.u1)
