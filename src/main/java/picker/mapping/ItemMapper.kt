/*
 * Converts picker domain items into list UI models and builds their display text. toUiItem picks
 * the UI model by item subtype, passes the selection and last-in-section flags through unchanged
 * and takes its text from toTitle. Value and Flagged items become value models that carry value(),
 * Titled items become colored models, and all other subtypes become plain models.
 */
package picker.mapping

import pickermodel.PickerItem
import uikit.UiKitAttrs
import pickeruimodel.PickerItemUiModel
import phoneformat.PickerFlags

/**
 * A Titled item's color switches with selection, primary when selected and secondary otherwise, so
 * the same item is re-colored when it is mapped again with a different isSelected.
 */
internal fun PickerItem.toUiItem(isSelected: Boolean, isLast: Boolean): PickerItemUiModel = when (this) {
    is PickerItem.Plain -> PickerItemUiModel.Plain(
        text = toTitle(),
        isSelected = isSelected,
        isLastItem = isLast,
        id = id,
    )

    is PickerItem.Value -> PickerItemUiModel.Value(
        text = toTitle(),
        value = value(),
        isSelected = isSelected,
        isLastItem = isLast,
        id = id,
    )

    is PickerItem.Titled -> PickerItemUiModel.Colored(
        text = toTitle(),
        isSelected = isSelected,
        isLastItem = isLast,
        id = id,
        color = if (isSelected) UiKitAttrs.uikitPrimary
        else UiKitAttrs.uikitSecondary
    )

    is PickerItem.Simple -> PickerItemUiModel.Plain(
        text = toTitle(),
        isSelected = isSelected,
        isLastItem = isLast,
        id = id,
    )

    is PickerItem.Flagged -> PickerItemUiModel.Value(
        text = toTitle(),
        isSelected = isSelected,
        value = value(),
        isLastItem = isLast,
        id = id,
    )

    is PickerItem.Other -> PickerItemUiModel.Plain(
        text = toTitle(),
        isSelected = isSelected,
        isLastItem = isLast,
        id = id,
    )


    is PickerItem.Extra -> PickerItemUiModel.Plain(
        text = toTitle(),
        isSelected = isSelected,
        isLastItem = isLast,
        id = id,
    )
}

/**
 * Titled items get the subtitle in parentheses only when it is non-empty, e.g. title "A" with
 * subtitle "B" gives "A (B)" and with an empty subtitle just "A"; non-Flagged, non-Titled items
 * return the title as is.
 */
internal fun PickerItem.toTitle(): String = when (this) {
    is PickerItem.Flagged -> buildString {
        // Some codes put the plus sign after the prefix instead of before it
        if (PickerFlags.usesTrailingPlus(code())) {
            // With prefix "X" and code "Y" this gives "X+ Y".
            append("${prefix()}+ ${code()}")
        } else {
            // With prefix "X" and code "Y" this gives "+X Y".
            append("+${prefix()} ${code()}")
        }
    }

    is PickerItem.Titled -> title + if (subtitle().isNotEmpty()) " (${subtitle()})" else ""

    else -> title
}
