/*
 * Parcelable arguments of a team-details screen; the Parcelize plugin generates the parceling
 * code.
 */
package teamdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.melvorix.cyber.section.api.teamdetails.presentation.TeamDetailsPage

@Parcelize
data class TeamDetailsParams(val sportId: Long, val champId: Long, val champName: String, val teamDetailsPage: TeamDetailsPage) : Parcelable
