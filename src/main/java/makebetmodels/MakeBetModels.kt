/*
 * Models for the make-bet screen: error events split by kind so the screen can tell a lack of
 * funds or an existing bet from other errors, and the state of the bet-sum stepper.
 */
package makebetmodels

/** A one-shot error of the make-bet screen. */
sealed interface MakeBetErrorEvent {
    val message: String

    data class Error(override val message: String) : MakeBetErrorEvent
    data class InsufficientFunds(override val message: String) : MakeBetErrorEvent
    data class BetExists(override val message: String) : MakeBetErrorEvent
}

/** The bet-sum field: its text, the limits hint and whether -/+ can move the sum. */
data class StepInputUiModel(val sumText: String, val limitsText: String, val isMinusEnabled: Boolean, val isPlusEnabled: Boolean)
