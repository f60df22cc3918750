package stepinput

import java.io.Serializable

/** The bet sum of a make-bet screen with its limits, step and account. */
data class StepInputConfig(
    val minBetSum: Double,
    val maxBetSum: Double,
    val betSum: Double,
    val initialBetSum: Double,
    val step: Double,
    val balanceId: Long,
    val currencySymbol: String,
    val isValueFromUser: Boolean,
    val isInitialSumFixed: Boolean,
    val isSaved: Boolean,
) : Serializable
