/*
 * Declares the factory that turns arguments into Cicerone navigation targets: `FragmentScreen`,
 * `ActivityScreen` or `NavBarScreenTypes.History` values that a caller navigates to later. Three
 * methods instead take a `FragmentManager` and return nothing, so they show a dialog rather than
 * build a screen. Three screen methods return nullable results, and callers of those must handle
 * null. Implementations supply the construction, while defaults declared here apply to every call
 * made through the interface.
 */
package org.melvorix.ui_common.router

import router.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import testing.TestRepository

import androidx.fragment.app.FragmentManager

import com.melvorix.onexuser.data.models.NeutralState
import com.melvorix.onexuser.domain.balance.model.BalanceType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.onexuser.presentation.NavigationEnum

import org.melvorix.uikit.components.dialog.AlertType

/**
 * Implementations cannot declare their own default values on overrides, so the defaults below are
 * the only ones callers get.
 */
interface ScreenFactory {

    fun accountFragment(): ActivityScreen

    /**
     * Every parameter has a default, so `activationBySmsFragmentScreen()` with no arguments
     * compiles. Omitted values become an empty token, empty strings, zeros, `false`, `countryId`
     * -1L, and `NONE`/`UNKNOWN`.
     */
    fun activationBySmsFragmentScreen(
        token: TemporaryToken = TemporaryToken.empty(),
        neutralState: NeutralState = NeutralState.NONE,
        phone: String = "",
        confirmType: Int = 0,
        time: Int = 0,
        twoFaHashCode: String = "",
        newPhone: String = "",
        isSecondStep: Boolean = false,
        countryId: Long = -1L,
        navigationEnum: NavigationEnum = NavigationEnum.UNKNOWN
    ): FragmentScreen

    fun bonusesScreen(showNavBar: Boolean): FragmentScreen

    fun aboutOfficeScreen(url: String): FragmentScreen

    /**
     * All four balance-history methods take only a `balanceId` and return the nav-bar `History`
     * type instead of a plain `FragmentScreen`.
     */
    fun balanceHistoryDetailsScreen(balanceId: Long): NavBarScreenTypes.History

    fun balanceHistoryListScreen(balanceId: Long): NavBarScreenTypes.History

    fun balanceHistoryPageScreen(balanceId: Long): NavBarScreenTypes.History

    fun balanceHistoryScreen(balanceId: Long): NavBarScreenTypes.History

    fun bonusScreen(
        gameId: Long,
        bonusId: Long,
        bonusType: Int,
        bonusDescription: String,
        bonusEnabled: Int,
        count: Long
    ): FragmentScreen

    /**
     * Calling this with no argument passes `type` 0.
     */
    fun bindingPhoneFragmentScreen(type: Int = 0): FragmentScreen

    fun cashbackScreen(): FragmentScreen

    fun categoryScreen(categoryId: Int): FragmentScreen

    fun casinoScreen(showNavBar: Boolean): FragmentScreen

    fun couponScreen(): FragmentScreen

    fun cyberGameScreen(gameId: Long, sportId: Long, isLive: Boolean, subGameId: Long): FragmentScreen

    fun depositScreen(fromCasino: Boolean): FragmentScreen

    fun favoritesScreen(): FragmentScreen

    fun fallbackScreen(showNavBar: Boolean): FragmentScreen

    fun freeSpinsScreen(bonusesCount: Int, freeSpinsCount: Int): FragmentScreen

    /**
     * Unlike `bonusScreen`, this also takes `gameName` and a `TestRepository`, and it may return
     * null instead of an `ActivityScreen`.
     */
    fun gameBonusFragment(
        gameId: Long,
        gameName: String,
        bonusId: Long,
        bonusType: Int,
        bonusDescription: String,
        bonusEnabled: Int,
        count: Long,
        testRepository: TestRepository
    ): ActivityScreen?

    fun gameDetailsScreen(gameId: Long): FragmentScreen

    fun gamePlayScreen(
        gameId: Long,
        providerId: Long,
        needTransfer: Boolean,
        productId: Long,
        noLoyalty: Boolean,
        balanceId: Long,
        subcategoryId: Int
    ): FragmentScreen

    fun gameRulesScreen(gameId: Long): FragmentScreen

    fun gameScreen(gameId: Long): FragmentScreen

    /**
     * `gameType` itself may be null, and the result may also be null, so callers must check before
     * navigating.
     */
    fun gameTypeScreen(gameId: Long, gameType: OneXGamesTypeCommon?, gameName: String): FragmentScreen?

    fun gameWithTestScreen(gameId: Long, gameName: String, testRepository: TestRepository): FragmentScreen?

    fun historyScreen(): FragmentScreen

    fun lotteryScreen(lotteryId: Int, title: String): FragmentScreen

    fun matchesScreen(gameId: Long, sportId: Long, constId: Long, matchName: String, isLive: Boolean): FragmentScreen

    fun oneXGameScreen(gameType: OneXGamesType): FragmentScreen

    fun personalDataScreen(): FragmentScreen

    fun profileScreen(): FragmentScreen

    fun promoScreen(): FragmentScreen

    fun promoTypeFragment(promoTypeId: Int): ActivityScreen

    fun restoreScreen(): FragmentScreen

    /**
     * `ruleId` and `titleResID` have no defaults. Because `titleResID` follows defaulted
     * parameters, a caller that skips `map` or `url` must name it, as in `rulesScreen(id,
     * titleResID = res)`.
     */
    fun rulesScreen(
        ruleId: String,
        map: Map<String, String> = emptyMap(),
        url: String = "",
        titleResID: Int,
        showNavBar: Boolean = false,
        fromCasino: Boolean = false
    ): FragmentScreen

    fun securityScreen(): FragmentScreen

    fun settingsScreen(): FragmentScreen

    /**
     * Takes nothing but the `FragmentManager`, so any dialog text comes from the implementation.
     */
    fun showAlertDialog(
        fragmentManager: FragmentManager,
    )

    /**
     * @param fragmentManager - менеджер фрагментов, из которого происходит показ диалога
     * @param title - основной заголовок
     * @param message - сообщение
     * @param applyButtonName - текст на кнопке разлогина
     * @param requestKey - ключ запроса
     */
    fun showLogoutDialogSimple(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        applyButtonName: String,
        cancelButtonName: String = "",
        requestKey: String = "",
        alertType: AlertType = AlertType.INFO,
    )

    /**
     * Returns nothing; the chosen balance is not delivered through the return value, and
     * `requestKey` is passed through as given.
     */
    fun showBalanceSelector(
        fragmentManager: FragmentManager,
        balanceType: BalanceType,
        requestKey: String
    )

    fun ticketsScreen(): FragmentScreen

    fun tournamentScreen(
        fromGames: Boolean,
        tournamentTitle: String,
        tournamentBgName: String,
        tournamentPrizeName: String
    ): FragmentScreen

    fun universalScreen(hideScreen: Boolean): FragmentScreen

    fun webViewScreen(titleResID: Int, endPoint: String): FragmentScreen

    /**
     * Unlike the SMS activation screen, every argument here is required, including the token and
     * the country and currency names.
     */
    fun registrationScreenWithToken(
        token: TemporaryToken,
        email: String,
        promoCode: String,
        registrationTypeId: Int,
        countryId: Long,
        countryName: String,
        currencyName: String,
        bonusName: String,
        countryCode: String
    ): FragmentScreen

    fun registrationScreen(): FragmentScreen

    /** The phone sign-in screen: the SMS to [phoneBody] may be sent again after [secondsToResendSms]. */
    fun phoneScreen(secondsToResendSms: Int, phoneBody: String, simpleAuthType: Int): FragmentScreen

    /**
     * The whole `registrationTypeIds` list is passed together with an `index`, and no range check
     * on `index` is made at this level.
     */
    fun registrationTypeScreen(index: Int, registrationTypeIds: List<Int>): FragmentScreen

}
