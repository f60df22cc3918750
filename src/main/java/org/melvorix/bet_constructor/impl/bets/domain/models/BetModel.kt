/*
 * A single bet chosen in the bet constructor, passed on to bet placing and the tax lookup.
 */
package org.melvorix.bet_constructor.impl.bets.domain.models

/** A bet of the bet constructor: its market group, type, parameter, coefficient and name. */
data class BetModel(
    val group: Long,
    val betId: Long,
    val param: Double,
    val coef: Double,
    val name: String,
    val blocked: Boolean = false,
) {
    companion object {
        /**
         * All numbers zero, the name empty and the bet not blocked.
         */
        fun empty() = BetModel(0L, 0L, 0.0, 0.0, "")
    }
}
