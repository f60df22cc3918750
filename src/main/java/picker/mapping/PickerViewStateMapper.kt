/*
 * Chooses between the empty and content view states by whether the state has any items; both carry
 * the header model from toPickerState, and content adds the sectioned list from buildItems using
 * the params' selected id plus the state's hasMore flag.
 */
package picker.mapping

import pickerparams.PickerParams
import pickerstate.PickerState
import resources.ResourceManager
import org.melvorix.picker.impl.presentation.PickerViewState

internal fun PickerState.toViewState(resourceManager: ResourceManager, pickerParams: PickerParams): PickerViewState {
    return if (this.items().isEmpty()) {
        PickerViewState.Empty(
            pickerState = this.toPickerState(resourceManager, pickerParams)
        )
    } else {
        val pickerState = toPickerState(resourceManager, pickerParams)
        PickerViewState.Content(
            pickerState = pickerState,
            items = buildItems(this, resourceManager, pickerParams.selectedId()),
            hasMore = this.hasMore()
        )
    }
}
