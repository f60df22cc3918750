/*
 * Thin adapters over shared profile builders: only date items are clickable, and the config's
 * bank-number flag adds that field.
 */
package mappers

import com.melvorix.onexuser.domain.entity.UserProfile
import configs.ProfileFieldsConfig
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import personal.profile.ProfileItem
import profile.ProfileInfo

// The names the profile editor calls. The remote "profile settings" switch turns the IIN field on.

internal fun ProfileItemEnum.isClickableItem(): Boolean = isDateItem()

internal fun UserProfile.toProfileEditItems(isEnabled: Boolean, profileFieldsConfig: ProfileFieldsConfig): Map<ProfileItemEnum, ProfileItem> =
    buildProfileItemsByBlock(hasIin = isEnabled, hasBankNumber = profileFieldsConfig.hasBankNumber)

/**
 * Give this the same isEnabled as toProfileEditItems, so the IIN field is present on both sides of
 * the edit.
 */
internal fun Map<ProfileItemEnum, ProfileItem>.toEditProfileModel(isEnabled: Boolean): ProfileInfo = toProfileInfo(hasIin = isEnabled)
