/*
 * Plain value types for list bets and teams, compared by all their fields.
 */
package betzip

/** One bet of a group as a list shows it. */
data class BetZip(val id: Long, val name: String, val coefficient: Double, val param: Double, val blocked: Boolean = false)

data class TeamModel(val id: Long, val name: String)
