/*
 * The view state of a picker: Empty carries only the picker's own state, while Content adds the
 * rows and whether more exist. PickerDialog uses the state's text as its title.
 */
package org.melvorix.picker.impl.presentation

import recycler.ContentItem

data class PickerStateUiModel(
    val text: String,
    val hint: String,
    val withFlag: Boolean,
    val allowChoose: Boolean,
    val enteredValue: String,
    val error: String,
    val placeholder: String,
    val readOnly: Boolean,
)

sealed class PickerViewState {
    data class Empty(val pickerState: PickerStateUiModel) : PickerViewState()

    data class Content(val pickerState: PickerStateUiModel, val items: List<ContentItem>, val hasMore: Boolean) :
        PickerViewState()
}
