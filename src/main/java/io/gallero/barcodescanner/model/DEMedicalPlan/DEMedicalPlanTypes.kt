/*
 * Declares the field kinds of a DEMedicalPlan code and the Parcelable holders that pair one text
 * value with one kind. Patient information and a medicine substance each group their fields in a
 * list that is empty by default. A field's value defaults to an empty string, but its type has no
 * default and must be given when the field is built.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

enum class DEMedicalPlanDoctorFieldType {
    DoctorNumber,
    PharmacyId,
    HospitalId,
    IssuerName,
    Street,
    PostalCode,
    Place,
    Phone,
    Email,
    IssuingDateAndTime
}

enum class DEMedicalPlanPatientFieldType {
    FirstName,
    LastName,
    Title,
    Prefix,
    Suffix,
    BirthDate,
    Gender,
    PatientId
}

enum class DEMedicalPlanStandardSubheadingFieldType {
    Key,
    Text
}

enum class DEMedicalPlanSubheadingPrescriptionFieldType {
    PrescriptionText,
    GeneralNotes
}

/**
 * Dosage is split into four times of day, with DosageFreeText and DosageUnit beside them.
 */
enum class DEMedicalPlanMedicineFieldType {
    PharmaceuticalNumber,
    Name,
    DosageForm,
    DosageFormFreeText,
    DosageMorning,
    DosageNoon,
    DosageEvening,
    DosageNight,
    DosageFreeText,
    DosageUnit,
    Notes,
    Reason
}

enum class DEMedicalPlanMedicineSubstanceFieldType {
    ActiveSubstance,
    Potency
}

@Parcelize
data class DEMedicalPlanPatientField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanPatientFieldType
) : Parcelable

/**
 * Fields keep their list order, and nothing here stops two fields from having the same type.
 */
@Parcelize
data class DEMedicalPlanPatientInformation(
    @JvmField var fields: List<DEMedicalPlanPatientField> = emptyList()
) : Parcelable

@Parcelize
data class DEMedicalPlanMedicineField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanMedicineFieldType
) : Parcelable

@Parcelize
data class DEMedicalPlanMedicineSubstanceField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanMedicineSubstanceFieldType
) : Parcelable

/**
 * Groups a substance's fields, such as its ActiveSubstance and Potency, in one ordered list.
 */
@Parcelize
data class DEMedicalPlanMedicineSubstance(
    @JvmField var fields: List<DEMedicalPlanMedicineSubstanceField> = emptyList()
) : Parcelable
