/*
 * Tells a picker which list to show by the subclass chosen; the earlier pick is kept privately and
 * read through selectedId(), null meaning none. Only Phone carries more, a prefix flag off by
 * default. These are plain classes, so equality is by identity.
 */
package pickerparams

/** What a picker chooses, with the id chosen before it opened. */
sealed class PickerParams(private val selectedId: Int?) {
    fun selectedId(): Int? = selectedId

    class Nationality(selectedId: Int? = null) : PickerParams(selectedId)
    class City(selectedId: Int? = null) : PickerParams(selectedId)
    class Country(selectedId: Int? = null) : PickerParams(selectedId)
    class Currency(selectedId: Int? = null) : PickerParams(selectedId)
    class DocumentType(selectedId: Int? = null) : PickerParams(selectedId)
    class Phone(selectedId: Int? = null, private val prefixEnabled: Boolean = false) : PickerParams(selectedId) {
        fun isPrefixEnabled(): Boolean = prefixEnabled
    }
    class Region(selectedId: Int? = null) : PickerParams(selectedId)
}
