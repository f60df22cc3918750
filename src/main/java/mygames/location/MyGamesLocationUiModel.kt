/*
 * List item for a location with an id, a title and description lines, diffed by id for identity.
 */
package mygames.location

import recycler.ContentItem
import recycler.DiffableItem

data class MyGamesLocationUiModel(
    val id: Long,
    val title: String,
    val description: List<String>,
) : DiffableItem {
    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
        return oldItem is MyGamesLocationUiModel && newItem is MyGamesLocationUiModel &&
            oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
        // Data-class equality compares id, title and description together.
        return oldItem == newItem
    }
}
