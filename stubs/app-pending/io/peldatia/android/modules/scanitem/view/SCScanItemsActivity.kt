// Temporary, not a stand-in: services/remote/AWSSQSHelper reads and resets
// SCScanItemsActivity.scannedQuantity (the quantity scanned in the open area), and the real
// activity (src/main/java/io/peldatia/android/modules/scanitem/view/SCScanItemsActivity*.kt, eleven
// slices) comes into the build with the screens; none of its slices declares that member yet, so it
// goes into the real companion then. Delete this file when the real activity is brought in.
package io.peldatia.android.modules.scanitem.view

internal class SCScanItemsActivity {
    companion object {
        var scannedQuantity = 0.0
    }
}
