// Temporary, not a stand-in: the training screen (modules/training/view/SCTrainingFragment) starts the walkthrough
// (src/main/java/io/peldatia/android/modules/walkthrough/view/SCWalkThroughActivity.kt), which comes into the build with
// its own screens. Until then this declares the class so that the Intent compiles. Delete this file
// when the real activity is brought in.
package io.peldatia.android.modules.walkthrough.view

import android.app.Activity

class SCWalkThroughActivity : Activity()
