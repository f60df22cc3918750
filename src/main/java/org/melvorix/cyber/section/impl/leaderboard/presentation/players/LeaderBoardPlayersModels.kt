/*
 * Models of the players screen: region tabs whose order is the chip order, the screen's three
 * states, and the parcelable args of one region's list.
 */
package org.melvorix.cyber.section.impl.leaderboard.presentation.players

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.melvorix.client1.R

/** The leaderboard's region tabs, in the order their chips show; [paramName] is the server's region. */
enum class LeaderBoardPlayersRegionTab(val titleRes: Int, val paramName: String) {
    /**
     * ALL is position 0. The view model turns a saved position into a tab by this order, so
     * reordering the entries changes which region a saved position means.
     */
    ALL(R.string.leader_board_region_all, "all"),
    EUROPE(R.string.leader_board_region_europe, "eu"),
    CIS(R.string.leader_board_region_cis, "cis"),
    ASIA(R.string.leader_board_region_asia, "asia"),
    AMERICAS(R.string.leader_board_region_americas, "am"),
}

/**
 * Loading lasts until the counts arrive; the state then becomes Content or Empty depending on the
 * selected region's count.
 */
sealed interface LeaderBoardPlayersState {
    data object Loading : LeaderBoardPlayersState
    data object Content : LeaderBoardPlayersState
    data object Empty : LeaderBoardPlayersState
}

/**
 * Parcelable so the args can be stored in a bundle through withParams.
 */
@Parcelize
data class LeaderBoardPlayerListArgs(val subSportId: Long, val sportId: Long, val paramName: String) : Parcelable
