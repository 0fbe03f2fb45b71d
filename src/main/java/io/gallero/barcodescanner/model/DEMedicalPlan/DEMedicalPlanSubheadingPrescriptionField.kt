/*
 * Pairs a text value with an optional prescription field type.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Unlike the standard field, type is nullable and defaults to null.
 */
@Parcelize
data class DEMedicalPlanSubheadingPrescriptionField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanSubheadingPrescriptionFieldType? = null,
) : Parcelable
