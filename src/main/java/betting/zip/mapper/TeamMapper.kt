/*
 * Builds a TeamModel from an event's team, using 0 and "" when absent.
 */
package betting.zip.mapper

import betzip.TeamModel
import zipsource.EventSource

fun EventSource.toTeamModel() = TeamModel(
    id = this.team?.id ?: 0L,
    name = this.team?.name ?: ""
)
