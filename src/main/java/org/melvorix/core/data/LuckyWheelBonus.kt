package org.melvorix.core.data

/** What a lucky-wheel bonus gives, by the number the server sends. */
enum class LuckyWheelBonusType(val value: Int) {
    NOTHING(0),
    FREE_BET(1),
    DOUBLE_WIN(2),
    RETURN_HALF(3);

    companion object {
        fun fromValue(value: Int): LuckyWheelBonusType = entries.firstOrNull { it.value == value } ?: NOTHING
    }
}

/** Whether a bonus may be used now, by the number the server sends. */
enum class BonusEnabledType(val value: Int) {
    DISABLED(0),
    ENABLED(1);

    companion object {
        fun fromValue(value: Int): BonusEnabledType = entries.firstOrNull { it.value == value } ?: DISABLED
    }
}

/** A bonus won on the lucky wheel for a game: [bonusCount] uses of it. */
data class LuckyWheelBonus(
    val id: Long,
    val type: LuckyWheelBonusType,
    val description: String,
    val gameId: Long,
    val enabledType: BonusEnabledType,
    val bonusCount: Long,
)
