/*
 * Builds and refreshes the chips of a filter category inside a DelegateViewHolder. A full bind
 * clears the ChipGroup and adds one chip per item, tagged with the item id. A selection payload
 * later finds chips by that tag and changes only those whose state differs. The selected state
 * comes from isFilterSelected, which selects the ALL_FILTER_ID_CHIP item when no item is checked.
 */
package search.chips

import adapter.DelegateViewHolder
import androidx.core.view.children
import designsystem.R
import filters.FilterCategory
import filters.FilterItem
import filters.IconFilterItem
import org.melvorix.uikit.components.chips.Chip
import org.melvorix.uikit.components.chips.ChipGroup
import resources.StringResources

/** Adds one chip per item of the category to [chipGroup]. */
private fun DelegateViewHolder<FilterCategory, *>.renderChips(
    chipGroup: ChipGroup,
    changeCheckedState: (FilterItem) -> Unit,
) {
    item().items().forEach { filterItem ->
        val chip = Chip(context()).apply {
            setStyle(R.style.Widget_Chips_Secondary)
            val paddingVertical = resources.getDimensionPixelSize(R.dimen.space_8)
            setPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical)

            // The id tag is how updateChipSelection finds this chip again.
            tag = filterItem.id
            text = if (filterItem.id == "ALL_FILTER_ID_CHIP") {
                getString(StringResources.filter_all)
            } else {
                filterItem.name
            }
            isSelected = filterItem.isFilterSelected(item())
            // This listener passes the item captured at render time, not a freshly looked-up one.
            setOnSelectListener { _, _ ->
                changeCheckedState(filterItem)
            }
            setIconByUrl((filterItem as? IconFilterItem)?.iconUrl(), getIconRes(R.drawable.ic_glyph_category_new))
        }
        chipGroup.addView(chip)
    }
}

/**
 * Updates the selection of the chips whose items changed, with the select listener detached
 * while the new state is set.
 */
private fun DelegateViewHolder<FilterCategory, *>.updateChipSelection(
    changedIds: Set<String>,
    changeCheckedState: (FilterItem) -> Unit,
    chipGroup: ChipGroup,
) {
    val changedItems = item().items().filter { filterItem -> filterItem.id in changedIds }
    // Keys are the changed items and values are the first chip tagged with the same id, or null;
    // items with no chip are skipped.
    val chipToFilterItem = changedItems.associateWith { filterItem ->
        chipGroup.children.firstOrNull { view -> view.tag == filterItem.id } as? Chip
    }

    chipToFilterItem.forEach { (filterItem, chip) ->
        if (chip != null && filterItem.isFilterSelected(item()) != chip.isSelected) {
            // Detaching first keeps any callback fired by the assignment below from reaching
            // changeCheckedState.
            chip.setOnSelectListener(null)
            chip.isSelected = filterItem.isFilterSelected(item())
            chip.setOnSelectListener { _, _ ->
                // The item is looked up again so that its current state is passed on.
                item().items().firstOrNull { currentItem -> currentItem.id == filterItem.id }
                    ?.let { currentItem -> changeCheckedState(currentItem) }
            }
        }
    }
}

/**
 * An empty payload list re-binds the whole category and re-creates its chips; selection payloads
 * only re-sync the chips of the changed items.
 */
internal fun DelegateViewHolder<FilterCategory, *>.bindWithPayloads(
    chipGroup: ChipGroup,
    changeCheckedState: (FilterItem) -> Unit,
    bindAll: () -> Unit,
) {
    // Each non-empty payload is cast to a collection of FilterItem.Payload and flattened, so
    // callers must post payloads in that form.
    bind { payloads: List<Any> ->
        if (payloads.isEmpty()) {
            bindAll()
            // Old chips are removed before rendering so that a re-bind does not append a second
            // set.
            chipGroup.removeAllViews()
            chipGroup.clearCheck()
            renderChips(chipGroup, changeCheckedState)
        } else payloads
            .flatMap { it as Collection<FilterItem.Payload> }
            .forEach { payload ->
                when (payload) {
                    is FilterItem.Payload.Selection -> {
                        // Only Selection payloads act, and each one re-syncs the chips for its
                        // ids; other kinds leave the chips untouched.
                        updateChipSelection(payload.items().toSet(), changeCheckedState, chipGroup)
                    }
                    else -> {
                    }
                }
            }
    }
}

private fun FilterItem.isFilterSelected(filterCategory: FilterCategory): Boolean {
    // Example with items ALL, A and B: with nothing checked, only ALL is selected. With A checked,
    // A is selected and ALL and B are not. A checked ALL item is selected by the first branch.
    return when {
        isChecked() -> true
        filterCategory.items().any { item -> item.isChecked() } -> false
        else -> id == "ALL_FILTER_ID_CHIP"
    }
}
