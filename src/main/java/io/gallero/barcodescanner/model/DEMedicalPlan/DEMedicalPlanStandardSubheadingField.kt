/*
 * Pairs a text value with a field type that must always be given.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * value defaults to an empty string, but type has no default.
 */
@Parcelize
data class DEMedicalPlanStandardSubheadingField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanStandardSubheadingFieldType,
) : Parcelable
