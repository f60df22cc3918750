/*
 * Models an icon row of a selection list. The Payload wrappers mark the four parts a partial
 * rebind may change, while id, image, title and isNew are plain values.
 */
package ui.selection.models

/** An icon row of a selection list; the payloads are what a partial rebind changes. */
data class IconItem(
    val id: Int,
    val image: String,
    val isMonochrome: Boolean,
    val title: String,
    val size: Payload.Size,
    val isNew: Boolean,
    val multiSelect: Payload.MultiSelect,
    val selected: Payload.Selected,
    val selectionEnabled: Payload.SelectionEnabled,
) {
    /**
     * Sealed, so a when over a payload can cover all four kinds without an else branch.
     */
    sealed interface Payload {
        data class Size(val value: Int) : Payload
        data class MultiSelect(val value: Boolean) : Payload
        data class Selected(val value: Boolean) : Payload
        data class SelectionEnabled(val value: Boolean) : Payload
    }
}
