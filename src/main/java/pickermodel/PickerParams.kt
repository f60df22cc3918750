/*
 * One-case sealed class, so a when over it stays exhaustive; Choice compares by value.
 */
package pickermodel

/** The country picker: [selectedId] is marked; [checkCity]/[checkCountry] tell what the pick must allow. */
sealed class PickerParams {
    data class Choice(val selectedId: Int?, val checkCity: Boolean, val checkCountry: Boolean) : PickerParams()
}
