// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout sc_congratulations_activity that SCCongratulationActivity uses, each looked
// up by its id.
package kotlinx.android.synthetic.main.sc_congratulations_activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import io.peldatia.android.R

val Activity.a0: TextView get() = findViewById(R.id.a0)
val Activity.c2: View get() = findViewById(R.id.c2)
val Activity.g3: TextView get() = findViewById(R.id.g3)
val Activity.j2: View get() = findViewById(R.id.j2)
val Activity.o2: TextView get() = findViewById(R.id.o2)
val Activity.u1: View get() = findViewById(R.id.u1)
val Activity.w3: TextView get() = findViewById(R.id.w3)
