/*
 * Maps navigation requests from the games area to screens and dialogs. Screen getters only build
 * and return a FragmentScreen, leaving navigation to the caller. Menu sections are created
 * directly as MenuSectionScreen, casino screens come from CasinoScreenFactory, and cyber screens
 * come from the ScreenFlowFactory after the integer type id is converted with cyberTypeFromId.
 * Settings and FinBet screens come from their own factories. Both dialog methods show their dialog
 * at once: the balance dialog through ActionDialogManager with INFO-style fields, and the
 * change-balance dialog through ChangeBalanceDialog.show.
 */
package org.melvorix.client1.providers.navigator

import androidx.fragment.app.FragmentManager
import balancedialog.BalanceActionDialog
import dravenor.DraveNorScreenFactory
import com.melvorix.balance.change_balance.dialog.ChangeBalanceDialog
import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.BalanceType
import champ.ChampMainParams
import discipline.DisciplineDetailsParams
import ui.statistic.navigation.ScreenFlowFactory
import app.brarimex.params.CyberChampsMainParams
import app.brarimex.params.CyberPageParams
import brarimex.BrariMexSection
import cybertype.cyberTypeFromId
import dayexpress.DayExpressScreenFactory
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import finbet.FinBetScreenFactory
import gamessection.GamesSectionScreensFactory
import navigators.GamesScreenNavigator
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.casino.navigation.CasinoScreenFactory
import org.melvorix.casino.navigation.CasinoTab
import org.melvorix.casino.navigation.PromoTypeToOpen
import org.melvorix.client1.features.appactivity.MenuSectionScreen
import org.melvorix.main_menu.api.domain.models.MenuSectionType
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.uikit.components.dialog.AlertType
import promo.PromoScreenFactory
import promotions.PromotionsNewsScreenFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import settings.SettingsScreenFactory

class GamesScreenNavigatorImpl(
    private val brariMexScreenFactory: ScreenFlowFactory,
    private val dayExpressScreenFactory: DayExpressScreenFactory,
    private val gamesSectionScreensFactory: GamesSectionScreensFactory,
    private val draveNorScreenFactory: DraveNorScreenFactory,
    private val finBetScreenFactory: FinBetScreenFactory,
    private val settingsScreenFactory: SettingsScreenFactory,
    private val promoScreenFactory: PromoScreenFactory,
    private val promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
    private val casinoScreenFactory: CasinoScreenFactory,
    private val actionDialogManager: ActionDialogManager,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase
) : GamesScreenNavigator {

    override fun showBalanceDialog(
        title: String,
        message: String,
        fragmentManager: FragmentManager,
        positiveButton: String,
        negativeButton: String,
        requestKey: String,
        balance: Balance,
        balanceRequestKey: String
    ) {
        // requestKey goes into the dialog fields. balanceRequestKey is passed separately as
        // fromBalanceRequestKey, so the dialog carries two keys along with the balance.
        val fields = DialogFields(
            title = title,
            message = message,
            firstTextButton = positiveButton,
            secondTextButton = negativeButton,
            requestKey = requestKey,
            alertType = AlertType.INFO
        )
        actionDialogManager.show(
            BalanceActionDialog.newInstance(
                params = fields,
                fromBalanceRequestKey = balanceRequestKey,
                balance = balance,
            ),
            fragmentManager,
        )
    }

    override fun showChangeBalanceDialog(
        balanceType: BalanceType,
        fragmentManager: FragmentManager,
        requestKey: String,
        enableGameBonus: Boolean
    ) {
        // Bypasses ActionDialogManager. enableGameBonus is passed as fromMapBonus and requestKey
        // as resultBundleKey.
        ChangeBalanceDialog.show(
            balanceType = balanceType,
            fragmentManager = fragmentManager,
            fromMapBonus = enableGameBonus,
            resultBundleKey = requestKey
        )
    }

    /**
     * checkShowTips is forwarded unchanged to the settings screen factory.
     */
    override fun getSettingsScreen(checkShowTips: Boolean): FragmentScreen =
        settingsScreenFactory.settingsScreen(checkShowTips)

    /**
     * The games, top and casino sections share the MenuSectionScreen type and differ only in the
     * MenuSectionType given.
     */
    override fun getGamesScreen(): FragmentScreen = MenuSectionScreen(MenuSectionType.GAMES)

    /**
     * Opens the casino Promo tab with needToOpenInNewScreen false and no promo type chosen.
     */
    override fun getCasinoPromoScreen(): FragmentScreen = casinoScreenFactory.createTabScreen(
        needToOpenInNewScreen = false,
        CasinoTab.Promo()
    )

    override fun getTopScreen(): FragmentScreen = MenuSectionScreen(MenuSectionType.TOP)

    override fun getCyberDisciplineScreen(sportId: Long, cyberTypeId: Int): FragmentScreen {
        // This screen is built through getDisciplineDetailsFlow with an empty discipline name, and the
        // DisciplineScreen entry point is recorded for analytics.
        return brariMexScreenFactory.getDisciplineDetailsFlow(
            params = DisciplineDetailsParams(
                disciplineId = sportId,
                disciplineName = "",
                page = cyberTypeFromId(cyberTypeId),
                entryPointType = AnalyticsEventModel.EntryPointType.DisciplineScreen()
            )
        )
    }

    /**
     * Differs from getCasinoPromoScreen only in passing PromoTypeToOpen.Tournaments(0) into the
     * Promo tab.
     */
    override fun getCasinoTournamentsScreen(): FragmentScreen = casinoScreenFactory.createTabScreen(
        needToOpenInNewScreen = false,
        CasinoTab.Promo(PromoTypeToOpen.Tournaments(0))
    )

    override fun getCasinoScreen(): FragmentScreen = MenuSectionScreen(MenuSectionType.CASINO)

    /**
     * For any cyber type, the section screen always opens on BrariMexSection.Main.
     */
    override fun getCyberSectionScreen(cyberTypeId: Int): FragmentScreen {
        // The int id is converted once into the discipline value that CommonPageParams takes.
        val discipline = cyberTypeFromId(cyberTypeId)
        return brariMexScreenFactory.getBrariMexMainFlow(CyberPageParams.CommonPageParams(discipline, BrariMexSection.Main))
    }

    override fun getCyberChampScreen(champId: Long, sportId: Long, champPageId: Int): FragmentScreen {
        // champPageId is passed on as gamesType.
        return brariMexScreenFactory.getCyberChampMainFlow(
            ChampMainParams(
                sportId = sportId,
                champId = champId,
                champName = "",
                gamesType = champPageId,
            )
        )
    }

    override fun getFinBetScreen(): FragmentScreen {
        // Takes no arguments; the factory alone decides which FinBet screen is returned.
        return finBetScreenFactory.finBetScreen()
    }

    override fun getCyberChampsScreen(sportId: Long, type: Int, live: Boolean): FragmentScreen {
        // type goes through cyberTypeFromId. The list always starts with no disciplines chosen.
        return brariMexScreenFactory.getCyberChampsMainFlow(
            CyberChampsMainParams(
                brariMexPage = cyberTypeFromId(type),
                sportId = sportId,
                initLivePosition = live,
                disciplineIds = emptyList()
            )
        )
    }

    override fun getCasinoCategoryScreen(partitionId: Long, title: String): FragmentScreen {
        // partitionId is used as the casino category id, and title is passed through as the screen
        // title.
        return casinoScreenFactory.createCategoryScreen(
            title = title,
            categoryId = partitionId
        )
    }
}
