/*
 * Packs a group id and a bet id into one Long key.
 */
package eventid

import zipmodel.EventModel
import zipsource.EventSource

/** Gives a bet an id that is unique within its game: the group id and the bet id together. */
object EventIdHelper {
    /**
     * Group 12 with bet 345 gives 12_000_345; keys stay distinct only while bet ids are below one
     * million.
     */
    private fun id(groupId: Long, betId: Long) = groupId * 1_000_000L + betId

    /**
     * A source without a bet id counts as bet 0.
     */
    fun sourceEventId(source: EventSource, groupId: Long): Long = id(groupId, source.betId ?: 0L)

    fun eventId(model: EventModel): Long = id(model.groupId, model.betId)
}
