/*
 * Bundles a standard subheading's notes, fields, medicines and prescriptions into one Parcelable
 * value.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanStandardSubheading(
    @JvmField var generalNotes: List<String> = listOf(),
    @JvmField var fields: List<DEMedicalPlanStandardSubheadingField> = listOf(),
    @JvmField var medicines: List<DEMedicalPlanMedicine> = listOf(),
    @JvmField var prescriptions: List<DEMedicalPlanSubheadingPrescription> = listOf(),
) : Parcelable
