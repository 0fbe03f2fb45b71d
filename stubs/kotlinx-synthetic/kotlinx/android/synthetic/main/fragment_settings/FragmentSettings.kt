// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout fragment_settings that SCSettingsFragment uses, each looked up by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.peldatia.android.R

/**
 * Each access searches the fragment's view anew, unlike the plugin's cache; requireView throws
 * while the fragment has no view, where the plugin gives null.
 */
val Fragment.settingsLayout: View get() = requireView().findViewById(R.id.settingsLayout)
val Fragment.bannerView: View get() = requireView().findViewById(R.id.bannerView)
val Fragment.languageButton: TextView get() = requireView().findViewById(R.id.languageButton)
val Fragment.gatheringInfoButton: TextView get() = requireView().findViewById(R.id.gatheringInfoButton)
val Fragment.appearanceButton: TextView get() = requireView().findViewById(R.id.appearanceButton)
val Fragment.appearanceDivider: View get() = requireView().findViewById(R.id.appearanceDivider)
val Fragment.versionTextView: TextView get() = requireView().findViewById(R.id.versionTextView)
val Fragment.languagePanelLayout: View get() = requireView().findViewById(R.id.languagePanelLayout)
val Fragment.languagePanelImageView: ImageView get() = requireView().findViewById(R.id.languagePanelImageView)
val Fragment.firstOptionButton: TextView get() = requireView().findViewById(R.id.firstOptionButton)
val Fragment.secondOptionButton: TextView get() = requireView().findViewById(R.id.secondOptionButton)
val Fragment.thirdOptionButton: TextView get() = requireView().findViewById(R.id.thirdOptionButton)
val Fragment.fourthOptionButton: TextView get() = requireView().findViewById(R.id.fourthOptionButton)
