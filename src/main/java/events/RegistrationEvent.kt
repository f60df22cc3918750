/*
 * Lists the messages the registration screen reacts to once: showing bonuses, switching a control,
 * and a seconds-left text.
 */
package events

/** One-off messages of the registration screen; [enabled] is set only by [Toggle]. */
sealed class RegistrationEvent(open val enabled: Boolean? = null) {
    data object Bonuses : RegistrationEvent()
    data class Toggle(override val enabled: Boolean?) : RegistrationEvent(enabled)
    data class SecondsLeft(val value: String?) : RegistrationEvent()
}
