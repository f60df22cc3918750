package ui.adapter

/** A list row that tells a diffing adapter whether it is the same row and what changed. */
interface ContentItem {
    fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = oldItem == newItem

    fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = oldItem == newItem

    fun getChangePayload(oldItem: ContentItem, newItem: ContentItem): Collection<Any>? = null
}
