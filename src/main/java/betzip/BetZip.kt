package betzip

import betmodel.BetModel2

/** One bet of a group as shown in a list. */
data class BetZip(val bet: BetModel2)

data class TeamModel(val id: Long, val name: String)
