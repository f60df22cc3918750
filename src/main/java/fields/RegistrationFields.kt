/*
 * Declares the validation results and the choice fields of the registration form, plus the
 * referral code the user arrived with. Each field item is a data class whose only property is
 * whether it is required, so two items of the same kind and flag are equal.
 */
package fields

import ui.RegistrationFieldModel

/** A field's validation result. */
sealed class RegistrationFieldErrorModel {
    /**
     * Empty and Wrong are kept apart so that a missing value and an invalid one can be told apart;
     * None carries no error.
     */
    data object None : RegistrationFieldErrorModel()
    data object Empty : RegistrationFieldErrorModel()
    data object Wrong : RegistrationFieldErrorModel()
}

/** The choice fields a registration form can show; [required] marks the label. */
sealed class RegistrationFieldItem(open val required: Boolean) {
    /**
     * Every subclass redeclares required as its own constructor property, so the flag takes part
     * in equals, hashCode and copy.
     */
    data class Bonus(override val required: Boolean) : RegistrationFieldItem(required)
    data class Citizenship(override val required: Boolean) : RegistrationFieldItem(required)
    data class City(override val required: Boolean) : RegistrationFieldItem(required)
    data class Country(override val required: Boolean) : RegistrationFieldItem(required)
    data class Currency(override val required: Boolean) : RegistrationFieldItem(required)
    data class Date(override val required: Boolean) : RegistrationFieldItem(required)
    data class DocumentType(override val required: Boolean) : RegistrationFieldItem(required)
    data class PassportDateExpire(override val required: Boolean) : RegistrationFieldItem(required)
    data class PassportDateIssue(override val required: Boolean) : RegistrationFieldItem(required)
    data class Region(override val required: Boolean) : RegistrationFieldItem(required)
    data class Social(override val required: Boolean) : RegistrationFieldItem(required)
}

/** The referral the user came with. */
data class ReferralInformation(val referralCode: String)
