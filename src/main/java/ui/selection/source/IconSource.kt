package ui.selection.source

/** An icon as the source list gives it. */
data class IconSource(val id: Int, val title: String, val size: Int, val isNew: Boolean)
