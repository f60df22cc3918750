/*
 * Each method builds a History tab value from a DraveNorTypeModel id and the balance. Since
 * equality goes by tag, all of them count as the same tab.
 */
package org.melvorix.ui_common.router

import org.melvorix.dravenor.domain.model.DraveNorTypeModel

/** The history tab opened on one bet mode of one balance. */
class ScreensProvider {
    fun totoHistoryScreen(balanceId: Long) = NavBarScreenTypes.History(DraveNorTypeModel.TOTO.id, balanceId)

    fun zalnoTixHistoryScreen(balanceId: Long) = NavBarScreenTypes.History(DraveNorTypeModel.AUTO.id, balanceId)

    fun jackpotHistoryScreen(balanceId: Long) = NavBarScreenTypes.History(DraveNorTypeModel.JACKPOT.id, balanceId)

    fun draveNorScreen(balanceId: Long) = NavBarScreenTypes.History(DraveNorTypeModel.EVENTS.id, balanceId)
}
