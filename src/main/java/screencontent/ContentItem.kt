package screencontent

typealias ContentItem = listitems.ContentItem
