/*
 * Pairs a game statistic's key with its value as text.
 */
package statistic

import org.melvorix.betting.core.zip.model.zip.game.GameAddTimeKey

data class StatisticEntry(val keyName: GameAddTimeKey, val value: String)
