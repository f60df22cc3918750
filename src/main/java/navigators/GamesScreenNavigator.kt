/*
 * Declares how the games reach other screens. Two methods show balance dialogs on a given
 * FragmentManager and answer through request keys. The rest only build FragmentScreen destinations
 * for a router to open, taking sport, cyber type, championship or casino partition ids where the
 * target needs them. Nothing here opens a screen itself.
 */
package navigators

import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.BalanceType

/** The games' way to the balance dialogs and to the other sections' screens. */
interface GamesScreenNavigator {
    /**
     * Takes two separate request keys, so a caller that wants both answers must listen under each
     * one.
     */
    fun showBalanceDialog(
        title: String,
        message: String,
        fragmentManager: FragmentManager,
        positiveButton: String,
        negativeButton: String,
        requestKey: String,
        balance: Balance,
        balanceRequestKey: String
    )

    fun showChangeBalanceDialog(balanceType: BalanceType, fragmentManager: FragmentManager, requestKey: String, enableGameBonus: Boolean)
    fun getSettingsScreen(checkShowTips: Boolean): FragmentScreen
    fun getGamesScreen(): FragmentScreen
    fun getCasinoPromoScreen(): FragmentScreen
    fun getTopScreen(): FragmentScreen
    fun getCyberDisciplineScreen(sportId: Long, cyberTypeId: Int): FragmentScreen
    fun getCasinoTournamentsScreen(): FragmentScreen
    fun getCasinoScreen(): FragmentScreen
    fun getCyberSectionScreen(cyberTypeId: Int): FragmentScreen
    fun getCyberChampScreen(champId: Long, sportId: Long, champPageId: Int): FragmentScreen
    fun getFinBetScreen(): FragmentScreen
    fun getCyberChampsScreen(sportId: Long, type: Int, live: Boolean): FragmentScreen
    fun getCasinoCategoryScreen(partitionId: Long, title: String): FragmentScreen
}
