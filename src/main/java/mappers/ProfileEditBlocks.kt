/*
 * Maps each edit block to the string resource for its heading and to the item key that heading is
 * stored under. ProfileItems uses both to put a ProfileEditTitle in front of every non-empty
 * block.
 */
package mappers

import resources.StringResources
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import org.melvorix.personal.impl.presentation.edit.models.ProfileEditItemsBlockEnum

internal fun ProfileEditItemsBlockEnum.getBlockTitleResId(): Int = when (this) {
    ProfileEditItemsBlockEnum.BASIC -> StringResources.basic_data
    ProfileEditItemsBlockEnum.LOCATION -> StringResources.living_place
    ProfileEditItemsBlockEnum.DOCUMENT -> StringResources.document
}

internal fun ProfileEditItemsBlockEnum.getBlockTitleItem(): ProfileItemEnum = when (this) {
    ProfileEditItemsBlockEnum.BASIC -> ProfileItemEnum.BASIC_DATA_TITLE
    ProfileEditItemsBlockEnum.LOCATION -> ProfileItemEnum.LOCATION_TITLE
    ProfileEditItemsBlockEnum.DOCUMENT -> ProfileItemEnum.DOCUMENT_TITLE
}
