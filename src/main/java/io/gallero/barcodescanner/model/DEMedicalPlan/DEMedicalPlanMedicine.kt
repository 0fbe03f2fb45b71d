/*
 * Describes one medicine by its tagged fields and its list of substances, and both lists default
 * to empty.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanMedicine(
    @JvmField var fields: List<DEMedicalPlanMedicineField> = emptyList(),
    @JvmField var substances: List<DEMedicalPlanMedicineSubstance> = emptyList()
) : Parcelable
