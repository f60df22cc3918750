/*
 * Returns a fixed set of sport ids, building a new set on every call.
 */
package sports

/** The cyber sports that have a statistic screen of their own: Dota 2, LoL, Valorant, CS2. */
object CyberGameStatisticSports {
    fun getSportIds(): Collection<Long> = setOf(1L, 2L, 27L, 46L)
}
