/*
 * Gathers one scanned plan page into a single parcelable result: a GUID, the page position,
 * version and language codes, and the patient, doctor and subheading sections. Every field has a
 * default, so an empty instance can be built first and filled in as values are read.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanDocument(
    @JvmField var GUID: String = "",
    @JvmField var currentPage: Int = 0,
    @JvmField var totalNumberOfPages: Int = 0,
    @JvmField var documentVersionNumber: String = "",
    @JvmField var patchVersionNumber: String = "",
    @JvmField var languageCountryCode: String = "",
    @JvmField var patient: DEMedicalPlanPatientInformation = DEMedicalPlanPatientInformation(),
    @JvmField var doctor: DEMedicalPlanDoctorInformation = DEMedicalPlanDoctorInformation(),
    @JvmField var subheadings: List<DEMedicalPlanStandardSubheading> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    /**
     * The DOCUMENT_FORMAT constant is passed to the BarCodeFormattedResult constructor, so every
     * instance carries the same format tag.
     */
    companion object {
        const val DOCUMENT_FORMAT = "DEMedicalPlan"
    }
}
