/*
 * Ties each profile field to its key in the server's answers. The entries with an empty key are
 * never matched by fromKey, apart from EMPTY, which is returned as the fallback.
 */
package org.melvorix.personal.impl.domain.model

/** A field of the personal profile; [key] is the field's name in the server's answers. */
enum class ProfileItemEnum(val key: String) {
    NAME("name"),
    SURNAME("surname"),
    MIDDLE_NAME("middleName"),
    BIRTHDATE("birthDate"),
    BIRTHPLACE("birthPlace"),
    COUNTRY("countryId"),
    REGION("regionId"),
    CITY("cityId"),
    REGISTRATION_ADDRESS("registerAddress"),
    DOCUMENT("documentId"),
    PASSPORT_SERIES("passportSeries"),
    PASSPORT_NUMBER("passportNumber"),
    PASSPORT_DATE("passportDate"),
    PASSPORT_ISSUED_BY("passportIssuedBy"),
    INN("inn"),
    IIN("iin"),
    BANK_ACCOUNT("bankAccountNumber"),
    BASIC_DATA_TITLE(""),
    LOCATION_TITLE(""),
    DOCUMENT_TITLE(""),
    EMPTY("");

    companion object {
        /**
         * Entries without a key are skipped, so an unknown key and the empty key both give EMPTY;
         * for example, fromKey("cityId") gives CITY.
         */
        fun fromKey(key: String): ProfileItemEnum = entries.firstOrNull { it.key.isNotEmpty() && it.key == key } ?: EMPTY
    }
}
