package recycler

typealias ContentItem = ui.adapter.ContentItem
