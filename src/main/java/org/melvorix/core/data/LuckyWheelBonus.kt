/*
 * A lucky-wheel bonus whose type and enabled state are enums mapped from integer codes.
 */
package org.melvorix.core.data

/** A lucky-wheel (free play) bonus of the games server. */
data class LuckyWheelBonus(
    val id: Long,
    val type: LuckyWheelBonusType,
    val description: String,
    val gameId: Long,
    val enabledType: BonusEnabledType,
    val bonusCount: Long,
)

enum class LuckyWheelBonusType(val value: Int) {
    NOTHING(0), FREE_BET(1), DOUBLE_WIN(2), RETURN_HALF(3), FREE_PLAY(4);

    companion object {
        /**
         * An unknown code falls back to NOTHING; fromValue(9) gives NOTHING.
         */
        fun fromValue(value: Int) = entries.firstOrNull { it.value == value } ?: NOTHING
    }
}

enum class BonusEnabledType(val value: Int) {
    BONUS_ENABLED(0), BONUS_DISABLED(1);

    companion object {
        /**
         * An unknown code counts as enabled; fromValue(5) gives BONUS_ENABLED.
         */
        fun fromValue(value: Int) = entries.firstOrNull { it.value == value } ?: BONUS_ENABLED
    }
}
