package registrationmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.melvorix.registration.api.domain.models.RegistrationType

/** What the registration screen opens with: the kind of registration and the analytics source id. */
@Parcelize
data class RegistrationParams(val analyticsTypeNotify: Int, val registrationType: RegistrationType) : Parcelable {
    /** From the auth screen, which offers a list of kinds: the first one is opened. */
    constructor(analyticsTypeNotify: Int, registrationTypes: List<RegistrationType>) :
        this(analyticsTypeNotify, registrationTypes.first())
}

/** What the registration-success dialog shows: the new account's login and password. */
@Parcelize
data class RegistrationSuccessParams(val login: String, val password: String) : Parcelable

/** The kinds of registration that the choice screen offers. */
@Parcelize
data class RegistrationTypeChoiceParams(val registrationTypes: List<RegistrationType>) : Parcelable
