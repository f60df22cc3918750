package loginparams

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The login form's start: the login to fill in. */
@Parcelize
data class AuthLoginParams(val login: String) : Parcelable
