/*
 * Describes a registration field row, wrapping each part that can change in its own Payload type.
 */
package ui

import org.melvorix.registration.impl.domain.models.RegistrationFieldType

/** One registration field as shown: its text, id of the chosen value (-1 if none), state, title and error. */
data class RegistrationFieldModel(
    val type: RegistrationFieldType,
    val text: Payload.Text,
    val id: Int,
    val enabled: Payload.Enabled,
    val title: Payload.Title,
    val error: Payload.Error,
) {
    /**
     * Distinct wrapper classes let a change list tell a new text from a new title or error, though
     * all three hold a String.
     */
    sealed class Payload {
        data class Text(val value: String) : Payload()
        data class Enabled(val value: Boolean) : Payload()
        data class Title(val value: String) : Payload()
        data class Error(val value: String) : Payload()
    }
}
