package items

import recycler.ContentItem

/** A loaded page of list items. */
data class ItemList(val items: List<ContentItem>)
