/*
 * Rows a picker list renders. With ContentItem's default equality checks, toggling isSelected
 * yields a different item, so such a row is replaced, not updated in place.
 */
package pickeruimodel

import recycler.ContentItem

/** A picker row as the list shows it. */
sealed class PickerItemUiModel : ContentItem {
    data class Plain(val text: String, val isSelected: Boolean, val isLastItem: Boolean, val id: Int) : PickerItemUiModel()

    data class Value(val text: String, val value: String, val isSelected: Boolean, val isLastItem: Boolean, val id: Int) :
        PickerItemUiModel()

    data class Colored(val text: String, val isSelected: Boolean, val isLastItem: Boolean, val id: Int, val color: Int) :
        PickerItemUiModel()

    data class Header(val text: String) : PickerItemUiModel()
}
