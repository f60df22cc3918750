/*
 * Turns the edited map of profile items back into a ProfileInfo by reading each field from the
 * entry stored under its key. Text fields come from ProfileEditUiModelItem text values, while
 * dates and selections come from ProfileEditItemClickable. If a key is missing, or its entry is of
 * the other type, the safe casts give an empty string or 0 rather than throwing.
 */
package mappers

import profile.ProfileInfo
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import personal.profile.ProfileEditItemClickable
import personal.profile.ProfileEditUiModelItem
import personal.profile.ProfileItem

/**
 * hasIin decides which key fills the inn field. For example, with hasIin true the IIN entry's text
 * is used and any INN entry is ignored.
 */
fun Map<ProfileItemEnum, ProfileItem>.toProfileInfo(
    hasIin: Boolean
): ProfileInfo = ProfileInfo(
    name = (get(ProfileItemEnum.NAME) as? ProfileEditUiModelItem)?.text?.value.orEmpty(),
    surname = (get(ProfileItemEnum.SURNAME) as? ProfileEditUiModelItem)?.text?.value.orEmpty(),
    middleName = (get(ProfileItemEnum.MIDDLE_NAME) as? ProfileEditUiModelItem)?.text?.value.orEmpty(),
    birthDate = (get(ProfileItemEnum.BIRTHDATE) as? ProfileEditItemClickable)?.text.orEmpty(),
    birthPlace = (get(ProfileItemEnum.BIRTHPLACE) as? ProfileEditUiModelItem)?.text?.value.orEmpty(),
    countryId = (get(ProfileItemEnum.COUNTRY) as? ProfileEditItemClickable)?.selectedId ?: 0,
    regionId = (get(ProfileItemEnum.REGION) as? ProfileEditItemClickable)?.selectedId ?: 0,
    cityId = (get(ProfileItemEnum.CITY) as? ProfileEditItemClickable)?.selectedId ?: 0,
    documentId = (get(ProfileItemEnum.DOCUMENT) as? ProfileEditItemClickable)?.selectedId ?: 0,
    passportSeries = (get(ProfileItemEnum.PASSPORT_SERIES) as? ProfileEditUiModelItem)?.text?.value
        .orEmpty(),
    passportNumber = (get(ProfileItemEnum.PASSPORT_NUMBER) as? ProfileEditUiModelItem)?.text?.value
        .orEmpty(),
    passportDate = (get(ProfileItemEnum.PASSPORT_DATE) as? ProfileEditItemClickable)?.text.orEmpty(),
    passportIssuedBy = (get(ProfileItemEnum.PASSPORT_ISSUED_BY) as? ProfileEditUiModelItem)?.text?.value
        .orEmpty(),
    registerAddress = (get(ProfileItemEnum.REGISTRATION_ADDRESS) as? ProfileEditUiModelItem)?.text?.value
        .orEmpty(),
    inn = ((get(
        if (hasIin) {
            // Only one of the two keys is read. So if hasIin is true and the IIN entry is absent,
            // inn is empty even when an INN entry holds text.
            ProfileItemEnum.IIN
        } else {
            ProfileItemEnum.INN
        }
    ) as? ProfileEditUiModelItem)?.text?.value).orEmpty(),
    bankAccountNumber = (get(ProfileItemEnum.BANK_ACCOUNT) as? ProfileEditUiModelItem)?.text?.value
        .orEmpty(),
    false
)
