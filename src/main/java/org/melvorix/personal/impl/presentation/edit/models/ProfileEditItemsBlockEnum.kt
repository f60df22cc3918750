/*
 * Groups the profile fields into three blocks, each list in screen order. The title entries and
 * EMPTY of ProfileItemEnum are in no block.
 */
package org.melvorix.personal.impl.presentation.edit.models

import org.melvorix.personal.impl.domain.model.ProfileItemEnum

/** The blocks of the profile editor, with their fields in screen order. */
enum class ProfileEditItemsBlockEnum(val innerItems: List<ProfileItemEnum>) {
    BASIC(
        listOf(
            ProfileItemEnum.SURNAME, ProfileItemEnum.NAME, ProfileItemEnum.MIDDLE_NAME,
            ProfileItemEnum.BIRTHDATE, ProfileItemEnum.BIRTHPLACE,
        )
    ),
    LOCATION(
        listOf(ProfileItemEnum.COUNTRY, ProfileItemEnum.REGION, ProfileItemEnum.CITY, ProfileItemEnum.REGISTRATION_ADDRESS)
    ),
    /**
     * IIN comes before INN here, unlike their order in ProfileItemEnum.
     */
    DOCUMENT(
        listOf(
            ProfileItemEnum.DOCUMENT, ProfileItemEnum.PASSPORT_SERIES, ProfileItemEnum.PASSPORT_NUMBER,
            ProfileItemEnum.PASSPORT_DATE, ProfileItemEnum.PASSPORT_ISSUED_BY, ProfileItemEnum.IIN,
            ProfileItemEnum.INN, ProfileItemEnum.BANK_ACCOUNT,
        )
    ),
}
