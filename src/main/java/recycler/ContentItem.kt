package recycler

typealias ContentItem = listitems.ContentItem
