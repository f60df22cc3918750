package teamevents

/** An event of a partner team; [timeStart] in seconds. */
data class PartnersTeamEvent(
    val id: Long, val champName: String, val teamOne: String, val teamTwo: String, val sportId: Long, val timeStart: Long, val coef: String
)
