/*
 * Writes the arguments Bundle that AuthScreenFactory.authScreen reads. TARGET tells settings from
 * registration, and TYPES carries the registration type ids.
 */
package authparams

import android.os.Bundle
import androidx.core.os.bundleOf

/** The sign-in screen's arguments for the settings that need a signed-in user. */
class SettingsParams {
    fun toArguments(): Bundle = bundleOf(TARGET to SETTINGS)
}

/** The sign-in screen's arguments for registration with the given types. */
class RegistrationTypeParams {
    /**
     * The ids are stored as an IntArray, so the reader must use getIntArray. Order and duplicates
     * are kept.
     */
    fun toArguments(registrationTypeIds: List<Int>): Bundle = bundleOf(TARGET to REGISTRATION, TYPES to registrationTypeIds.toIntArray())
}

const val TARGET = "AUTH_TARGET"
const val TYPES = "AUTH_REGISTRATION_TYPES"
const val SETTINGS = "SETTINGS"
const val REGISTRATION = "REGISTRATION"
