package adapter

typealias ContentItem = ui.adapter.ContentItem
