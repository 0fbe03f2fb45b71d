package io.gallero.genericdocument.entity

/**
 * Field kinds shared by several document types.
 */
enum class CommonFieldType {
    Surname,
    GivenNames,
    BirthDate,
    BirthPlace,
    Nationality,
    Gender,
    ExpiryDate,
    IssueDate,
    Address,
    ID,
    Signature,
    Photo
}
