/*
 * Groups profile item keys with predicates that overlap, and maps each key to the string resource
 * for its field title. Each predicate is a when over the key that returns false for any key it
 * does not list. For example, NAME is both a name item and a text item.
 */
package mappers

import resources.StringResources
import org.melvorix.personal.impl.domain.model.ProfileItemEnum

/**
 * Returns true for exactly the keys that buildProfileItem turns into ProfileEditItemClickable.
 * These are the selection fields COUNTRY, REGION, CITY and DOCUMENT plus the two date fields.
 */
internal fun ProfileItemEnum.isDateItem(): Boolean {
    return when (this) {
        ProfileItemEnum.BIRTHDATE,
        ProfileItemEnum.COUNTRY,
        ProfileItemEnum.REGION,
        ProfileItemEnum.CITY,
        ProfileItemEnum.DOCUMENT,
        ProfileItemEnum.PASSPORT_DATE -> true

        else -> false
    }
}

/**
 * Any key not listed, including the block title keys, falls back to StringResources.name instead
 * of failing the when.
 */
internal fun ProfileItemEnum.getItemTitleResId(): Int = when (this) {
    ProfileItemEnum.NAME -> StringResources.reg_user_name_x
    ProfileItemEnum.SURNAME -> StringResources.reg_user_second_name_x
    ProfileItemEnum.MIDDLE_NAME -> StringResources.reg_user_middle_name_x_if_available
    ProfileItemEnum.BIRTHDATE -> StringResources.date_of_birth
    ProfileItemEnum.BIRTHPLACE -> StringResources.place_of_birth
    ProfileItemEnum.COUNTRY -> StringResources.reg_country_x
    ProfileItemEnum.REGION -> StringResources.reg_region_hint_title
    ProfileItemEnum.CITY -> StringResources.reg_city_hint_title
    ProfileItemEnum.REGISTRATION_ADDRESS -> StringResources.address_of_registration

    ProfileItemEnum.DOCUMENT -> StringResources.document_type
    ProfileItemEnum.PASSPORT_SERIES -> StringResources.document_series
    ProfileItemEnum.PASSPORT_NUMBER -> StringResources.document_number_new
    ProfileItemEnum.PASSPORT_DATE -> StringResources.passport_date_of_issue
    ProfileItemEnum.PASSPORT_ISSUED_BY -> StringResources.passport_issued_by

    ProfileItemEnum.INN -> StringResources.inn
    ProfileItemEnum.IIN -> StringResources.iin

    ProfileItemEnum.BANK_ACCOUNT -> StringResources.iban_ibn_hint
    else -> StringResources.name
}

/**
 * A subset of isDateItem holding only the two keys whose value is a date rather than a selected
 * id.
 */
internal fun ProfileItemEnum.isDateOnlyItem(): Boolean {
    return when (this) {
        ProfileItemEnum.BIRTHDATE,
        ProfileItemEnum.PASSPORT_DATE -> true

        else -> false
    }
}

internal fun ProfileItemEnum.isNameItem(): Boolean {
    return when (this) {
        ProfileItemEnum.NAME,
        ProfileItemEnum.SURNAME,
        ProfileItemEnum.MIDDLE_NAME -> true

        else -> false
    }
}

/**
 * Free-text fields, which include the three name keys. Fields with their own formats, such as
 * PASSPORT_SERIES, PASSPORT_NUMBER, INN, IIN and BANK_ACCOUNT, are excluded.
 */
internal fun ProfileItemEnum.isTextItem(): Boolean {
    return when (this) {
        ProfileItemEnum.NAME,
        ProfileItemEnum.SURNAME,
        ProfileItemEnum.MIDDLE_NAME,
        ProfileItemEnum.BIRTHPLACE,
        ProfileItemEnum.REGISTRATION_ADDRESS,
        ProfileItemEnum.PASSPORT_ISSUED_BY -> true

        else -> false
    }
}
