package recycler

/** A list item that tells the list's differ whether two items are the same and look the same. */
interface DiffableItem : ContentItem {
    fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean

    fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean
}
