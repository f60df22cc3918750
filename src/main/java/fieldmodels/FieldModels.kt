/*
 * Holds the registration form's chosen values, each keyed by id and name, with extra data only
 * where a field needs it.
 */
package fieldmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// The values the registration form holds per field. Parcelable, as each is kept in the SavedStateHandle.

@Parcelize
data class BonusModel(val id: Int, val name: String) : Parcelable

/**
 * isAllowed stays null unless the caller gives it.
 */
@Parcelize
data class CitizenshipModel(val id: Int, val name: String, val isAllowed: Boolean? = null) : Parcelable

@Parcelize
data class CityModel(val id: Int, val name: String) : Parcelable

/**
 * code defaults to an empty string when it is not given.
 */
@Parcelize
data class CountryStateModel(val id: Int, val name: String, val code: String = "") : Parcelable

/**
 * Unlike the country, the currency must always be built with its code.
 */
@Parcelize
data class CurrencyStateModel(val id: Int, val name: String, val code: String) : Parcelable

@Parcelize
data class DocumentTypeModel(val id: Int, val name: String) : Parcelable

@Parcelize
data class RegionModel(val id: Int, val name: String) : Parcelable

@Parcelize
data class SocialModel(val socialType: Int, val value: String) : Parcelable

/** A phone number with its country code ("+7") and input mask; [code] and [number] name the same values. */
@Parcelize
data class PhoneModel(val phone: String, val phoneCode: String, val phoneMask: String = "") : Parcelable {
    /**
     * Both getters read the same backing values, so code always equals phoneCode and number equals
     * phone, including after a copy().
     */
    val code: String get() = phoneCode
    val number: String get() = phone
}
