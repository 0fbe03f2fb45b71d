// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout activity_gathering_common_info that SCGatheringInfoActivity uses, each looked
// up by its id.
package kotlinx.android.synthetic.main.activity_gathering_common_info

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import io.peldatia.android.R

/**
 * Each access searches anew, unlike the plugin's per-activity view cache; a missing view throws
 * here rather than giving null.
 */
val Activity.banner_text: TextView get() = findViewById(R.id.banner_text)
val Activity.create_key_text: TextView get() = findViewById(R.id.create_key_text)
val Activity.create_key_error_icon: ImageView get() = findViewById(R.id.create_key_error_icon)
val Activity.company_name_text: TextView get() = findViewById(R.id.company_name_text)
val Activity.company_name_error_icon: ImageView get() = findViewById(R.id.company_name_error_icon)
val Activity.update_skus_text: TextView get() = findViewById(R.id.update_skus_text)
val Activity.update_skus_error_icon: ImageView get() = findViewById(R.id.update_skus_error_icon)
val Activity.sku_progress_text: TextView get() = findViewById(R.id.sku_progress_text)
val Activity.update_sku_progress: ProgressBar get() = findViewById(R.id.update_sku_progress)
val Activity.find_skus_progress_img: ImageView get() = findViewById(R.id.find_skus_progress_img)
