package io.gallero.barcodescanner.model.VCard

/**
 * The VCard properties a field can hold; Custom is any other property.
 */
enum class VCardDocumentFieldType {
    Version,
    Name,
    FormattedName,
    Nickname,
    Birthday,
    Address,
    Telephone,
    Email,
    Title,
    Role,
    Organization,
    Note,
    URL,
    Custom
}
