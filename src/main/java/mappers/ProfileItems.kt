/*
 * Builds the ordered map of editable profile items from a UserProfile. Every block's innerItems
 * are filtered through isItemVisible and turned into clickable or text items by buildProfileItem.
 * Each non-empty block is then prefixed with its title entry. getItemValue supplies the shown
 * string that also drives visibility, getItemIntValue supplies selected ids, and isHintRequired
 * supplies the enabled flag. toMap keeps insertion order, so the map runs block by block in enum
 * order.
 */
package mappers

import com.melvorix.onexuser.domain.entity.UserProfile
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import org.melvorix.personal.impl.presentation.edit.models.ProfileEditItemsBlockEnum
import personal.profile.ProfileEditItemClickable
import personal.profile.ProfileEditTitle
import personal.profile.ProfileEditUiModelItem
import personal.profile.ProfileItem

internal fun UserProfile.buildProfileItemsByBlock(
    hasIin: Boolean,
    hasBankNumber: Boolean
): Map<ProfileItemEnum, ProfileItem> {
    // True only when every document field is non-empty. iin takes part only when hasIin is true,
    // because its null placeholder is dropped before the check. Example: all passport fields set,
    // hasIin true and iin empty gives false, so the document fields stay visible.
    val basicFilled = listOf(
        document, passportDate, passportIssuedBy, passportNumber,
        if (hasIin) iin else null,
        passportSeries
    ).filterNotNull().all { it.isNotEmpty() }

    // Each flag compares the parsed countryId with a fixed id. A non-numeric countryId parses to
    // null, which makes every flag false.
    val countryRus = countryId.toIntOrNull() == 76
    val countryArm = countryId.toIntOrNull() == 215
    val countryUkr = countryId.toIntOrNull() == 1
    val kgz = countryId.toIntOrNull() == 121

    return ProfileEditItemsBlockEnum.entries
        .associateWith { block ->
            block.innerItems
                .filter {
                    // Filtering runs before mapIndexed, so index 0, and with it header = true,
                    // goes to the first visible item of a block rather than the first declared
                    // one.
                    isItemVisible(
                        countryIsRus = countryRus,
                        countryIsArm = countryArm,
                        basicInfoFilled = basicFilled,
                        hasIin = hasIin,
                        profileInfo = this,
                        countryIsUkr = countryUkr,
                        countryIsKgz = kgz,
                        hasBankNumber = hasBankNumber,
                        pie = it,
                        s = getItemValue(profileInfo = this, pie = it)
                    )
                }
                .mapIndexed { index, pie ->
                    buildProfileItem(
                        profileInfo = this,
                        countryIsRus = countryRus,
                        countryIsArm = countryArm,
                        basicInfoFilled = basicFilled,
                        hasIin = hasIin,
                        countryIsUkr = countryUkr,
                        countryIsKgz = kgz,
                        hasBankNumber = hasBankNumber,
                        pie = pie,
                        s = getItemValue(profileInfo = this, pie = pie),
                        isFirst = index == 0
                    )
                }
        }
        .flatMap { (block, items) ->
            if (items.isNotEmpty()) {
                // The title pair is placed ahead of its items so each block reads title first in
                // the ordered map. A repeated key would overwrite the earlier value but keep the
                // earlier position.
                listOf(block.getBlockTitleItem() to ProfileEditTitle(block.getBlockTitleResId())) + items.map { it.getKey() to it }
            } else {
                emptyList()
            }
        }
        .toMap()
}

/**
 * Picks the item class with isDateItem. Clickable items get the selected id and the raw string,
 * while text items wrap the string in TextValue. Both start with an empty error.
 */
private fun buildProfileItem(
    profileInfo: UserProfile,
    countryIsRus: Boolean,
    countryIsArm: Boolean,
    basicInfoFilled: Boolean,
    hasIin: Boolean,
    countryIsUkr: Boolean,
    countryIsKgz: Boolean,
    hasBankNumber: Boolean,
    pie: ProfileItemEnum,
    s: String,
    isFirst: Boolean
): ProfileItem = if (pie.isDateItem()) {
    ProfileEditItemClickable(
        key = pie,
        selectedId = getItemIntValue(profileInfo, pie),
        text = s,
        visible = isItemVisible(
            countryIsRus,
            countryIsArm,
            basicInfoFilled,
            hasIin,
            profileInfo,
            countryIsUkr,
            countryIsKgz,
            hasBankNumber,
            pie,
            s
        ),
        enabled = isHintRequired(profileInfo, pie, s),
        error = ProfileEditItemClickable.ErrorHolder.ErrorText(""),
        header = isFirst
    )
} else {
    ProfileEditUiModelItem(
        key = pie,
        text = ProfileEditUiModelItem.ProfileEditValue.TextValue(s),
        visible = isItemVisible(
            countryIsRus,
            countryIsArm,
            basicInfoFilled,
            hasIin,
            profileInfo,
            countryIsUkr,
            countryIsKgz,
            hasBankNumber,
            pie,
            s
        ),
        enabled = isHintRequired(profileInfo, pie, s),
        error = ProfileEditUiModelItem.ProfileEditValue.ErrorValue(""),
        header = isFirst
    )
}

/**
 * Decides the enabled flag. Basic fields are always enabled, and document fields only while empty.
 * REGION needs an empty value and a non-blank country, and CITY needs an empty value and a
 * non-blank region. Example: country set and region empty enables REGION but not CITY.
 */
private fun isHintRequired(profileInfo: UserProfile, pie: ProfileItemEnum, s: String): Boolean {
    return when (pie) {
        ProfileItemEnum.NAME,
        ProfileItemEnum.SURNAME,
        ProfileItemEnum.BIRTHDATE,
        ProfileItemEnum.COUNTRY,
        ProfileItemEnum.REGISTRATION_ADDRESS,
        ProfileItemEnum.MIDDLE_NAME,
        ProfileItemEnum.BIRTHPLACE,
        ProfileItemEnum.INN,
        ProfileItemEnum.BANK_ACCOUNT -> true

        ProfileItemEnum.REGION -> s.isEmpty() && getItemValue(
            profileInfo,
            ProfileItemEnum.COUNTRY
        ).isNotBlank()

        ProfileItemEnum.CITY -> s.isEmpty() && getItemValue(
            profileInfo,
            ProfileItemEnum.REGION
        ).isNotBlank()
        ProfileItemEnum.DOCUMENT,
        ProfileItemEnum.PASSPORT_SERIES,
        ProfileItemEnum.PASSPORT_NUMBER,
        ProfileItemEnum.PASSPORT_DATE,
        ProfileItemEnum.PASSPORT_ISSUED_BY,
        ProfileItemEnum.IIN -> s.isEmpty()

        else -> false
    }
}

/**
 * Returns the selected id for the selection keys. COUNTRY gives 0 when countryId is not numeric,
 * and every other key gives -1.
 */
private fun getItemIntValue(
    profileInfo: UserProfile,
    pie: ProfileItemEnum
): Int = when (pie) {
    ProfileItemEnum.COUNTRY -> profileInfo.countryId.toIntOrNull() ?: 0
    ProfileItemEnum.REGION -> profileInfo.regionId
    ProfileItemEnum.CITY -> profileInfo.cityId
    ProfileItemEnum.DOCUMENT -> profileInfo.documentTypeId
    else -> -1
}

/**
 * Returns the stored profile string for a key, or an empty string for unlisted keys such as the
 * block titles.
 */
private fun getItemValue(
    profileInfo: UserProfile,
    pie: ProfileItemEnum
): String = when (pie) {
    ProfileItemEnum.NAME -> profileInfo.name
    ProfileItemEnum.SURNAME -> profileInfo.surname
    ProfileItemEnum.BIRTHDATE -> profileInfo.birthDate
    ProfileItemEnum.COUNTRY -> profileInfo.country
    ProfileItemEnum.REGISTRATION_ADDRESS -> profileInfo.registrationAddress
    ProfileItemEnum.MIDDLE_NAME -> profileInfo.middleName
    ProfileItemEnum.BIRTHPLACE -> profileInfo.birthPlace
    ProfileItemEnum.REGION -> profileInfo.region
    ProfileItemEnum.CITY -> profileInfo.city
    ProfileItemEnum.DOCUMENT -> profileInfo.document
    ProfileItemEnum.PASSPORT_SERIES -> profileInfo.passportSeries
    ProfileItemEnum.PASSPORT_NUMBER -> profileInfo.passportNumber
    ProfileItemEnum.PASSPORT_DATE -> profileInfo.passportDate
    ProfileItemEnum.PASSPORT_ISSUED_BY -> profileInfo.passportIssuedBy
    ProfileItemEnum.IIN -> profileInfo.iin
    ProfileItemEnum.INN -> profileInfo.iin
    ProfileItemEnum.BANK_ACCOUNT -> profileInfo.bankAccount
    else -> ""
}

/**
 * Most basic fields show only while their stored value is empty, and some are also hidden under
 * particular country flags. Document fields show until basicInfoFilled is true, whatever their own
 * value.
 */
private fun isItemVisible(
    countryIsRus: Boolean,
    countryIsArm: Boolean,
    basicInfoFilled: Boolean,
    hasIin: Boolean,
    profileInfo: UserProfile,
    countryIsUkr: Boolean,
    countryIsKgz: Boolean,
    hasBankNumber: Boolean,
    pie: ProfileItemEnum,
    s: String
): Boolean = when (pie) {
    ProfileItemEnum.NAME,
    ProfileItemEnum.SURNAME,
    ProfileItemEnum.BIRTHDATE,
    ProfileItemEnum.COUNTRY,
    ProfileItemEnum.REGISTRATION_ADDRESS -> s.isEmpty()

    ProfileItemEnum.MIDDLE_NAME -> s.isEmpty() && !countryIsRus && !countryIsArm
    ProfileItemEnum.BIRTHPLACE -> s.isEmpty() && !countryIsArm
    ProfileItemEnum.REGION -> s.isEmpty() && !countryIsRus && !countryIsArm
    ProfileItemEnum.CITY -> s.isEmpty() && !countryIsArm

    ProfileItemEnum.DOCUMENT -> !basicInfoFilled
    ProfileItemEnum.PASSPORT_SERIES -> !countryIsRus && !basicInfoFilled
    ProfileItemEnum.PASSPORT_NUMBER -> !basicInfoFilled
    ProfileItemEnum.PASSPORT_DATE -> !basicInfoFilled
    ProfileItemEnum.PASSPORT_ISSUED_BY -> !countryIsRus && !basicInfoFilled
    // IIN also needs hasIin and a documentTypeId of 103 or 29. Any other document type hides it
    // even while it is empty.
    ProfileItemEnum.IIN -> hasIin && !basicInfoFilled && (profileInfo.documentTypeId == 103 || profileInfo.documentTypeId == 29)

    // INN shows only under the countryUkr flag, and BANK_ACCOUNT only under the kgz flag with
    // hasBankNumber, each only while empty. Every other key, including the titles, is never
    // visible.
    ProfileItemEnum.INN -> s.isEmpty() && countryIsUkr
    ProfileItemEnum.BANK_ACCOUNT ->
        s.isEmpty() && countryIsKgz && hasBankNumber

    else -> false
}
