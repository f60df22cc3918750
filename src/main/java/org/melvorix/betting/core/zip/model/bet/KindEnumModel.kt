/*
 * fromInt maps server numbers to values: 2 gives LIVE, and unlisted ones, such as 9, give UNKNOWN.
 */
package org.melvorix.betting.core.zip.model.bet

/** Kind of a bet's event, by the server's number. */
enum class KindEnumModel(val id: Int) {
    UNKNOWN(0), LINE(1), LIVE(2), CYBER(3);

    companion object {
        fun fromInt(value: Int): KindEnumModel = entries.firstOrNull { it.id == value } ?: UNKNOWN
    }
}
