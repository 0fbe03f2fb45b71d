// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout fragment_badges that SCBadgesFragment uses, each looked up by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_badges

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.peldatia.android.R

val Fragment.M: View get() = requireView().findViewById(R.id.M)
val Fragment.x1: View get() = requireView().findViewById(R.id.x1)
val Fragment.q3: TextView get() = requireView().findViewById(R.id.q3)
val Fragment.a2: TextView get() = requireView().findViewById(R.id.a2)
val Fragment.f1: View get() = requireView().findViewById(R.id.f1)
val Fragment.W2: TextView get() = requireView().findViewById(R.id.W2)
val Fragment.Y2: TextView get() = requireView().findViewById(R.id.Y2)
val Fragment.a3: TextView get() = requireView().findViewById(R.id.a3)
val Fragment.N2: View get() = requireView().findViewById(R.id.N2)
val Fragment.g1: View get() = requireView().findViewById(R.id.g1)
val Fragment.d3: TextView get() = requireView().findViewById(R.id.d3)
val Fragment.V2: TextView get() = requireView().findViewById(R.id.V2)
val Fragment.R2: TextView get() = requireView().findViewById(R.id.R2)
val Fragment.l3: TextView get() = requireView().findViewById(R.id.l3)
val Fragment.m3: TextView get() = requireView().findViewById(R.id.m3)
val Fragment.u1: View get() = requireView().findViewById(R.id.u1)
