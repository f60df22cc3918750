package chips

/** A chip that shows [title] for [value] and is drawn as chosen when [isSelected]. */
data class SelectableItem<T>(val value: T, val title: String, val isSelected: Boolean)
