/*
 * With default equality in both checks, a data-class item with any changed field counts as a new
 * row, not an updated one.
 */
package recycler

/**
 * An item of a list that an adapter shows. The list's diff asks the new item whether it stands
 * for the same row as the old one, whether its content is unchanged, and what changed.
 */
interface ContentItem {
    fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = oldItem == newItem

    fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = oldItem == newItem

    /** What changed between the two items, for a partial rebind; null for a full one. */
    fun getChangePayload(oldItem: ContentItem, newItem: ContentItem): Collection<Any>? = null
}
