/*
 * Models what a user picks in the registration form's lists. Each ChoiceItem subtype carries an id
 * and a display name, and the phone kinds add a country code, a phone code and an input mask.
 */
package registration.choice

/** An input mask of a phone number, e.g. "(###) ###-##-##". */
data class PhoneMask(val mask: String)

/** A value picked from one of the registration form's choice lists. */
sealed class ChoiceItem(open val id: Int, open val name: String) {
    /**
     * Each subtype redeclares id and name in its own constructor, so data-class equality and copy
     * use them. Two kinds with the same fields, such as PhoneItem and PhoneCodeItem, still never
     * compare equal.
     */
    data class CountryItem(override val id: Int, override val name: String) : ChoiceItem(id, name)
    data class DocumentTypeItem(override val id: Int, override val name: String) : ChoiceItem(id, name)
    /** A country picked with its phone code. */
    data class PhoneItem(override val id: Int, override val name: String, val countryCode: String, val phoneCode: String, val phoneMask: PhoneMask) : ChoiceItem(id, name)
    /** A phone code picked on its own; [name] is the country's. */
    data class PhoneCodeItem(override val id: Int, override val name: String, val countryCode: String, val phoneCode: String, val phoneMask: PhoneMask) : ChoiceItem(id, name)
    data class RegionItem(override val id: Int, override val name: String) : ChoiceItem(id, name)
    data class CityItem(override val id: Int, override val name: String) : ChoiceItem(id, name)
    data class CurrencyItem(override val id: Int, override val name: String, val code: String) : ChoiceItem(id, name)
}
