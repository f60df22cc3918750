/*
 * Immutable value for one favorite game, holding its championship, two opponent sides each with id
 * and image lists, score, start time in seconds, match info and status. Equality compares every
 * field.
 */
package app.favorites

data class FavoriteResultGameModel(
    val id: Long,
    val constId: Long,
    val sportId: Long,
    val subSportId: Long,
    val statId: String,
    val countryId: Long,
    val champName: String,
    val champId: Long,
    val champImage: String,
    val opponentOneIds: List<Long>,
    val opponentTwoIds: List<Long>,
    val opponentOne: String,
    val opponentTwo: String,
    val opponentOneImages: List<String>,
    val opponentTwoImages: List<String>,
    val score: String,
    val extraInfo: String,
    val timeStartSec: Long,
    val matchInfos: Map<String, String>,
    val status: String,
    val homeAwayFlag: Boolean,
    val globalChampId: Int,
)
