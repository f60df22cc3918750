/*
 * Describes checkable filter values, some with icons, grouped into categories that show as chip
 * rows. CheckableFilterItem is the concrete value. A Selection payload carries only the ids whose
 * checked state changed.
 */
package filters

/** A filter value that the user can check, e.g. a game category. */
interface FilterItem {
    val id: String
    val name: String

    fun isChecked(): Boolean

    /** A partial change of a filter list. */
    sealed interface Payload {
        /** The items whose checked state changed, by id. */
        class Selection(private val ids: List<String>) : Payload {
            /**
             * Returns the ids list it was built with, in the same order.
             */
            fun items(): List<String> = ids
        }
    }
}

/** A filter value shown with an icon. */
interface IconFilterItem : FilterItem {
    fun iconUrl(): String?
}

/** A group of filter values shown as one row of chips. */
data class FilterCategory(val id: String, val title: String, private val filterItems: List<FilterItem>) {
    /**
     * Returns the items in the order they were given, and the category only exposes them through
     * this call.
     */
    fun items(): List<FilterItem> = filterItems
}

/** A checkable filter value; [iconUrl] null shows the placeholder. */
data class CheckableFilterItem(
    override val id: String,
    override val name: String,
    val checked: Boolean,
    val iconUrl: String? = null,
) : IconFilterItem {
    /**
     * Both overrides return the constructor values, so changing the checked state takes a copy().
     */
    override fun isChecked() = checked

    override fun iconUrl() = iconUrl
}
