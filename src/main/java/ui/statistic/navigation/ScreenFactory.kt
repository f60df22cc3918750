package ui.statistic.navigation

import androidx.fragment.app.Fragment
import app.brarimex.params.CyberChampsMainParams
import app.brarimex.params.BrariMexContentParams
import app.brarimex.params.BrariMexScreenParams
import app.brarimex.params.CyberPageParams
import app.brarimex.params.CyberRulesParams
import app.brarimex.params.LeaderBoardScreenParams
import app.brarimex.params.WebScreenParams
import videoscreen.VideoScreenParams
import playerscreen.PlayerScreenParams
import playerscreen.PlayerStatsScreenParams
import filterscreen.FilterScreenParams
import matchscreen.MatchScreenParams
import gamescreen.GameScreenParams
import gamescreen.RulesScreenParams
import champsscreen.ChampsScreenParams

/**
 * One method per screen, each returning the Fragment to show. Screens that need input take a
 * params object or a single name string; the rest take nothing.
 */
interface ScreenFactory {
    fun createSportsFragment(): Fragment
    fun createChampsFragment(params: ChampsScreenParams): Fragment
    fun createTeamFragment(params: BrariMexScreenParams): Fragment
    fun createStatisticFragment(): Fragment
    fun createPlayerFragment(params: PlayerScreenParams): Fragment
    fun createFavoritesFragment(): Fragment
    fun createFiltersFragment(): Fragment
    fun createGameFragment(params: GameScreenParams): Fragment
    fun createFilterFragment(params: FilterScreenParams): Fragment
    fun createRulesFragment(params: RulesScreenParams): Fragment
    /**
     * This method and createChampFragment take only a name string rather than a params type, so
     * callers pass just that name.
     */
    fun createTeamStatsFragment(selectedTeamName: String): Fragment
    fun createCyberFragment(params: BrariMexContentParams): Fragment
    fun createDisciplinesFragment(params: CyberRulesParams): Fragment
    fun createPlayerStatsFragment(params: PlayerStatsScreenParams): Fragment
    fun createVideoFragment(params: VideoScreenParams): Fragment
    fun createWebFragment(params: WebScreenParams): Fragment
    fun createBetsFragment(params: CyberChampsMainParams): Fragment
    fun createTableFragment(params: CyberPageParams): Fragment
    fun createChampFragment(champName: String): Fragment
    fun createMatchFragment(params: MatchScreenParams): Fragment
    fun createNewsFragment(params: LeaderBoardScreenParams): Fragment
    /**
     * Takes no arguments, like createSportsFragment, createStatisticFragment,
     * createFavoritesFragment and createFiltersFragment.
     */
    fun createEmptyFragment(): Fragment
}
