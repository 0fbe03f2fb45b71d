/*
 * Pairs one doctor detail's text with its field type, and the text defaults to empty.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanDoctorField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanDoctorFieldType
) : Parcelable
