/*
 * Groups a doctor's tagged fields into one parcelable list, which is empty by default.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanDoctorInformation(
    @JvmField var fields: List<DEMedicalPlanDoctorField> = emptyList()
) : Parcelable
