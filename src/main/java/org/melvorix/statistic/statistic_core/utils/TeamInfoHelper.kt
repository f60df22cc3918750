/*
 * Builds a team logo's relative path from the id, e.g. "7" gives "sfiles/logo_teams/7.png".
 */
package org.melvorix.statistic.statistic_core.utils

object TeamInfoHelper {
    /** The team logo's path on the image host. */
    fun getImageUrl(teamId: String): String = "sfiles/logo_teams/$teamId.png"
}
