/*
 * Immutable snapshot of a picker; new states come from copy(), as each field is private and read
 * only through its accessor. Defaults describe an empty, enabled, editable, non-manual picker of
 * type 0. Equality compares all fields, the untyped error included.
 */
package pickerstate

import pickermodel.PickerItem

/** What a picker holds now: its items, the entered text and its input mode. */
data class PickerState(
    private val items: List<PickerItem>,
    private val hasMore: Boolean = false,
    private val enabled: Boolean = true,
    private val manual: Boolean = false,
    private val text: String = "",
    private val error: Any? = null,
    private val placeholder: String = "",
    private val readOnly: Boolean = false,
    private val type: Int = 0,
) {
    fun items(): List<PickerItem> = items
    fun hasMore(): Boolean = hasMore
    fun isEnabled(): Boolean = enabled
    fun isManual(): Boolean = manual
    fun text(): String = text
    fun error(): Any? = error
    fun placeholder(): String = placeholder
    fun isReadOnly(): Boolean = readOnly
    fun type(): Int = type
}
