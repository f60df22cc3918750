/*
 * Returns the very bonus it is given; nothing is copied or changed.
 */
package luckywheel

import org.melvorix.core.data.LuckyWheelBonus

/** Hands a lucky-wheel bonus on to the games section's screens as it is. */
object LuckyWheelBonusMapper {
    fun fromLuckyWheelBonus(bonus: LuckyWheelBonus): LuckyWheelBonus = bonus
}
