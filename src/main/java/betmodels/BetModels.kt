package betmodels

/** An advance (credit against pending winnings) that the account may bet with. */
data class Advance(val sum: Double, val currencySymbol: String)

/** The smallest and largest sum of a bet from an account. */
data class BetLimits(val minBetSum: Double, val maxBetSum: Double, val currencySymbol: String)
