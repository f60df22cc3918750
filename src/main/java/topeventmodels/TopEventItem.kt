package topeventmodels

import org.melvorix.betting.core.zip.domain.model.FeedKind

/** A top event (match) of a cyber top screen. */
data class TopEventItem(
    val id: Long,
    val champName: String,
    val teamOne: String,
    val teamTwo: String,
    val sportId: Long,
    val timeStart: Long,
    val feedKind: FeedKind
)
