/*
 * Builds the flat list of headers and items for the picker. A "recommended" section holds
 * always-shown items and the selected one, with the selected item first, followed by an "other"
 * section with every remaining item. Headers are added only when the first section is non-empty,
 * and a trailing header with nothing under it is dropped.
 */
package picker.mapping

import pickeruimodel.PickerItemUiModel
import resources.StringResources
import pickerstate.PickerState
import resources.ResourceManager
import recycler.ContentItem

internal fun buildItems(state: PickerState, resourceManager: ResourceManager, selectedId: Int?): List<ContentItem> {
    val list: MutableList<ContentItem> = mutableListOf()
    // The selected item goes first
    val newAddedItems = state.items().filter {
        // The sort key is false only for the selected item, and false sorts before true, so it
        // leads; the sort is stable, so the rest keep state order, and with a null selectedId
        // nothing moves.
        it.isAlwaysShown() || it.id == selectedId
    }.sortedWith(compareBy(
        { selectedId == null || it.id != selectedId },
    ))
    if (newAddedItems.isNotEmpty()) {
        list.add(
            PickerItemUiModel.Header(
                text = resourceManager.getString(StringResources.recommended),
            )
        )
    }
    newAddedItems.forEachIndexed { index, item ->
        val isLast = index == newAddedItems.lastIndex
        list.add(
            item.toUiItem(
                isSelected = item.id == selectedId && selectedId != null,
                isLast = isLast,
            )
        )
    }
    if (newAddedItems.isNotEmpty()) {
        list.add(
            PickerItemUiModel.Header(
                text = resourceManager.getString(StringResources.other),
            )
        )
    }
    // Exclusion is by id, so any item sharing an id with a recommended one is also left out; the
    // selected item is never here, hence isSelected false.
    val otherItems = state.items().filter { item -> newAddedItems.none { it.id == item.id } }
    otherItems.forEachIndexed { index, item ->
        list.add(
            item.toUiItem(
                isSelected = false,
                isLast = index == otherItems.lastIndex,
            )
        )
    }
    // If every item was recommended, the "other" header ends the list and is removed. list.last()
    // needs a non-empty list; toViewState calls this only when items exist.
    if (list.last() is PickerItemUiModel.Header) {
        list.removeLast()
    }
    return list
}
