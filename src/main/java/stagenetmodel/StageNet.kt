/*
 * Domain bracket: rounds in the server's order, each a title with its matches. Each match holds
 * both team names, both scores and the winning side.
 */
package stagenetmodel

/** A tournament bracket: its rounds, each with its matches. */
data class StageNet(val rounds: List<StageNetRound>)

data class StageNetRound(val title: String, val matches: List<StageNetMatch>)

/** A pairing of the bracket; [winner] is 1 or 2, 0 while it is undecided. */
data class StageNetMatch(val teamOne: String, val teamTwo: String, val scoreOne: Int, val scoreTwo: Int, val winner: Int)
