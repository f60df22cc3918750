/*
 * Turns statistic map entries, keyed by short or long text names, into StatisticEntry values whose
 * key is a GameAddTimeKey constant. toStatisticEntry keeps the value string unchanged and hands
 * the key to toGameAddTimeKey, a fixed lookup table in which several names share one constant.
 */
package betting.zip.mapper

import org.melvorix.betting.core.zip.model.zip.game.GameAddTimeKey
import statistic.StatisticEntry

/**
 * Takes a Map.Entry, so it can be passed straight over a map's entries, e.g.
 * map.entries.map(::toStatisticEntry).
 */
fun toStatisticEntry(statisticEntry: Map.Entry<String, String>) = StatisticEntry(
    keyName = toGameAddTimeKey(statisticEntry.key),
    value = statisticEntry.value
)

/**
 * Matching is exact and case-sensitive, so "status" falls to UNKNOWN while "Status" and "STATE"
 * both give CURRENT_GAME_STATE. Any unmatched key, including an empty one, becomes UNKNOWN without
 * throwing. Aliases share constants, e.g. "P1Cards", "P" and "P1" all give FIRST_TEAM_CARDS.
 */
fun toGameAddTimeKey(key: String) = when (key) {
    "Team2Scores" -> GameAddTimeKey.TEAM_TWO_SCORE
    "statDay" -> GameAddTimeKey.STAT_DAY
    "statHomeAway" -> GameAddTimeKey.STAT_HOME_AWAY
    "Status" -> GameAddTimeKey.CURRENT_GAME_STATE
    "CentralActionZones" -> GameAddTimeKey.CENTRAL_ACTION_ZONES
    "P1Cards" -> GameAddTimeKey.FIRST_TEAM_CARDS
    "P2Cards" -> GameAddTimeKey.SECOND_TEAM_CARDS
    "AltCaptionsByTeams" -> GameAddTimeKey.ALT_HOST_GUESTS_NAMES
    "B" -> GameAddTimeKey.SECOND_TEAM_CARDS
    "D" -> GameAddTimeKey.SECOND_TEAM_CARDS
    "P" -> GameAddTimeKey.FIRST_TEAM_CARDS
    "S" -> GameAddTimeKey.CURRENT_GAME_STATE
    "T" -> GameAddTimeKey.DICE_ROUND
    "Ch" -> GameAddTimeKey.SETTO_CHAMP_TYPE
    "F1" -> GameAddTimeKey.FIRST_PLAYER_FORMULA
    "F2" -> GameAddTimeKey.SECOND_PLAYER_FORMULA
    "P1" -> GameAddTimeKey.FIRST_TEAM_CARDS
    "P2" -> GameAddTimeKey.SECOND_TEAM_CARDS
    "RG" -> GameAddTimeKey.CURRENT_GAME_STATE
    "Board" -> GameAddTimeKey.BOARD_CARDS
    "STATE" -> GameAddTimeKey.CURRENT_GAME_STATE
    "Stat1" -> GameAddTimeKey.STAT_ONE
    "Stat2" -> GameAddTimeKey.STAT_TWO
    "LeftActionZones" -> GameAddTimeKey.LEFT_ACTION_ZONES
    "IRedCard1" -> GameAddTimeKey.RED_CARD_TEAM_ONE
    "IRedCard2" -> GameAddTimeKey.RED_CARD_TEAM_TWO
    "AddTime" -> GameAddTimeKey.ADD_TIME
    "RightActionZones" -> GameAddTimeKey.RIGHT_ACTION_ZONES
    "ICorner1" -> GameAddTimeKey.CORNERS_TEAM_ONE
    "ICorner2" -> GameAddTimeKey.CORNERS_TEAM_TWO
    "Team1Scores" -> GameAddTimeKey.TEAM_ONE_SCORE
    "Combination1" -> GameAddTimeKey.FIRST_TEAM_COMBINATION
    "Combination2" -> GameAddTimeKey.SECOND_TEAM_COMBINATION
    "RoundTable" -> GameAddTimeKey.ROUND_TABLE
    "InnsStats" -> GameAddTimeKey.CURRENT_OVER_AND_SEVER
    "IYellowCard1" -> GameAddTimeKey.YELLOW_CARD_TEAM_ONE
    "IYellowCard2" -> GameAddTimeKey.YELLOW_CARD_TEAM_TWO
    "AltOpp" -> GameAddTimeKey.ALT_HOSTS_GUESTS_TITLE
    else -> GameAddTimeKey.UNKNOWN
}
