// Stand-in for the kotlin-android-extensions plugin (kotlinx.android.synthetic, removed from Kotlin):
// the views of layout adapter_items_modify that SCModifyItemsAdapter's rows use, each looked up by
// its id in the row view.
package kotlinx.android.synthetic.main.adapter_items_modify.view

import android.view.View
import android.widget.TextView
import io.peldatia.android.R

val View.descriptionTextView: TextView get() = findViewById(R.id.descriptionTextView)
val View.skuTextView: TextView get() = findViewById(R.id.skuTextView)
val View.quantityTextView: TextView get() = findViewById(R.id.quantityTextView)
val View.quantityImageView: View get() = findViewById(R.id.quantityImageView)
val View.deleteImageView: View get() = findViewById(R.id.deleteImageView)
