package recycler

/** A list item that compares itself for the list's differ (ContentItem's two comparisons). */
interface DiffableItem : ContentItem
