// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout activity_wifi_check that SCWifiCheckActivity uses, each looked up by its id.
package kotlinx.android.synthetic.main.activity_wifi_check

import android.app.Activity
import android.view.View
import android.widget.Button
import io.peldatia.android.R

val Activity.banner: View get() = findViewById(R.id.banner)
val Activity.btnNext: Button get() = findViewById(R.id.btnNext)
val Activity.btnWifiSettings: Button get() = findViewById(R.id.btnWifiSettings)
