package autobetmodels

/** The "auto max" switch of the bet-sum input. */
data class AutoMaxUiModel(val isVisible: Boolean, val isChecked: Boolean)
