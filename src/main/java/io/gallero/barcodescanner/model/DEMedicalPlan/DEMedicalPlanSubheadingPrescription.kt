/*
 * Wraps one prescription's list of typed fields in a Parcelable value.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * fields defaults to an empty list.
 */
@Parcelize
data class DEMedicalPlanSubheadingPrescription(@JvmField var fields: List<DEMedicalPlanSubheadingPrescriptionField> = listOf()) :
    Parcelable
