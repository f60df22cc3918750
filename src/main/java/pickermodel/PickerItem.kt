/*
 * Holds the entries a picker offers: the base keeps id, title and the always-shown flag, which
 * defaults to false, and subclasses add the strings their row shows beside the title. Four
 * subclasses add nothing, so only their type tells them apart and callers must branch with
 * is-checks. Fields are private and read through accessor functions. No subclass is a data class,
 * so two items with equal fields are still unequal.
 */
package pickermodel

/** One choice of a picker: the kinds differ in what they show beside the title. */
sealed class PickerItem(val id: Int, val title: String, private val alwaysShown: Boolean) {
    fun isAlwaysShown(): Boolean = alwaysShown

    class Plain(id: Int, title: String, alwaysShown: Boolean = false) : PickerItem(id, title, alwaysShown)

    class Value(id: Int, title: String, private val value: String, alwaysShown: Boolean = false) :
        PickerItem(id, title, alwaysShown) {
        fun value(): String = value
    }

    class Titled(id: Int, title: String, private val subtitle: String, alwaysShown: Boolean = false) :
        PickerItem(id, title, alwaysShown) {
        fun subtitle(): String = subtitle
    }

    class Simple(id: Int, title: String, alwaysShown: Boolean = false) : PickerItem(id, title, alwaysShown)

    class Flagged(
        id: Int,
        title: String,
        private val value: String,
        private val code: String,
        private val prefix: String,
        alwaysShown: Boolean = false,
    ) : PickerItem(id, title, alwaysShown) {
        fun value(): String = value
        fun code(): String = code
        fun prefix(): String = prefix
    }

    class Other(id: Int, title: String, alwaysShown: Boolean = false) : PickerItem(id, title, alwaysShown)

    class Extra(id: Int, title: String, alwaysShown: Boolean = false) : PickerItem(id, title, alwaysShown)
}
