/*
 * Models the screen's UI state as either Loading or a Value snapshot. A Value holds display texts,
 * limits, enable flags, user-input markers and error flags for a coefficient field and a bet-sum
 * field, plus an auto-max model.
 */
package zalnotix.ui

import uitext.LimitsText
import autobetmodels.AutoMaxUiModel

sealed interface ZalnoTixState {
    data object Loading: ZalnoTixState
    data class Value(
        val currentCoefValueText: String,
        val coefLimitsText: LimitsText,
        val isStepUpEnabled: Boolean,
        val isStepDownEnabled: Boolean,
        val isActionButtonEnabled: Boolean,
        val currentBetSumValueText: String,
        val betSumLimitsText: LimitsText,
        val isCoefUserInput: Boolean,
        val isBetSumUserInput: Boolean,
        val coefHint: String,
        val autoMaxUiModel: AutoMaxUiModel,
        val coefHasError: Boolean,
        val betSumHasError: Boolean,
        val coefMaxLimitReached: Boolean,
    ): ZalnoTixState
}
