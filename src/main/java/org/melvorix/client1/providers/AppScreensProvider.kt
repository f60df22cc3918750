/*
 * Implements ScreenFactory by turning each navigation request into a screen or dialog built by one
 * of the injected feature factories, or by constructing a local fragment directly. Each method is
 * a stateless translation: it repackages its arguments into whatever the target expects
 * (RulesParams, a GameParamsBuilder result, a LuckyWheelBonus, EmailFlowParams) and returns the
 * result unchanged. The constructor-held collaborators are the only shared state, and
 * testRepository is the one that changes behaviour, by choosing which profile screen is built.
 * Dialog methods return nothing and show their dialog on the FragmentManager the caller supplies.
 */
package org.melvorix.client1.providers

import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import androidx.fragment.app.FragmentManager
import auth.AuthScreenFactory
import authenticator.AuthenticatorFeature
import authparams.RegistrationTypeParams
import authparams.SettingsParams
import evdevel.EvdeVelFeature
import featurescreens.FeatureScreenFragment
import casinogame.CasinoGameScreenFactory
import com.melvorix.balance.change_balance.dialog.ChangeBalanceDialog
import com.melvorix.onexuser.data.models.NeutralState
import com.melvorix.onexuser.domain.balance.model.BalanceType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.onexuser.presentation.NavigationEnum
import priviria.EmailFlowParams
import priviria.EmailIntention
import gameparams.GameParamsBuilder
import gamescreen.GameScreenGeneralFactory
import gamessection.GamesSectionScreensFactory
import infotitle.getInfoTitleResId
import luckywheel.LuckyWheelBonusMapper
import navigation.AppActivityScreen
import org.melvorix.authenticator.api.navigation.AuthenticatorNavigationEnum
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.casino.navigation.CasinoScreenFactory
import org.melvorix.casino.navigation.CasinoTab
import org.melvorix.casino.navigation.GiftsChipType
import org.melvorix.casino.navigation.PromoTypeToOpen
import org.melvorix.client1.features.appactivity.BonusesFragment
import org.melvorix.client1.features.appactivity.MatchFragment
import org.melvorix.client1.features.appactivity.ProfileFragment
import org.melvorix.client1.features.logout.LogoutDialog
import org.melvorix.core.data.BonusEnabledType
import org.melvorix.core.data.LuckyWheelBonus
import org.melvorix.core.data.LuckyWheelBonusType
import org.melvorix.games_section.api.models.GamesBonusSourceScreen
import org.melvorix.info.api.models.InfoTypeModel
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import org.melvorix.ui_common.game_broadcating.models.GameBroadcastType
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.melvorix.ui_common.router.ScreenFactory
import org.melvorix.uikit.components.dialog.AlertType
import promotions.PromotionsNewsScreenFactory
import rules.RulesFeature
import rulesparams.RulesParams
import screens.AppScreen
import securityapi.SecurityScreenApi
import securityscreens.EmailScreenFactory
import securityscreens.PhoneScreenFactory
import settings.SettingsScreenFactory
import supportmenu.SupportMenuScreenFactory
import testing.TestRepository
import testsection.TestSectionScreenFactory
import vipcashback.VipCashbackFeature
import vipcashbackparams.CasinoParams
import wallets.WalletsScreenFactory
import webrules.WebRulesFeature

/**
 * Every collaborator arrives through the constructor, so the class builds no factories itself; the
 * testRepository field is distinct from the testRepository parameters that some methods receive
 * and forward.
 */
class AppScreensProvider(
    private val casinoScreenFactory: CasinoScreenFactory,
    private val gamesSectionScreensFactory: GamesSectionScreensFactory,
    private val authenticatorFeature: AuthenticatorFeature,
    private val webRulesFeature: WebRulesFeature,
    private val gameScreenGeneralFactory: GameScreenGeneralFactory,
    private val casinoGameScreenFactory: CasinoGameScreenFactory,
    private val authScreenFactory: AuthScreenFactory,
    private val rulesFeature: RulesFeature,
    private val vipCashbackFeature: VipCashbackFeature,
    private val testSectionScreenFactory: TestSectionScreenFactory,
    private val settingsScreenFactory: SettingsScreenFactory,
    private val walletsScreenFactory: WalletsScreenFactory,
    private val phoneScreenFactory: PhoneScreenFactory,
    private val emailScreenFactory: EmailScreenFactory,
    private val actionDialogManager: ActionDialogManager,
    private val promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
    private val supportMenuScreenFactory: SupportMenuScreenFactory,
    private val testRepository: TestRepository,
    private val evdeVelFeature: EvdeVelFeature,
    private val securityScreenApi: SecurityScreenApi,
) : ScreenFactory {
    /**
     * endPoint becomes the url of the web view fragment, and titleResID is passed as its title
     * resource.
     */
    override fun webViewScreen(titleResID: Int, endPoint: String): AppScreen =
        webRulesFeature.webViewScreen().getWebViewFragment(titleResID = titleResID, url = endPoint)

    override fun aboutOfficeScreen(url: String): AppScreen = rulesFeature.urlRulesScreen().getRulesUrlScreen(
        url = url
    )

    override fun gameScreen(gameId: Long): AppScreen = gamesSectionScreensFactory.newGameScreen(gameId = gameId)

    /**
     * Forwards the caller's testRepository, not the injected field, and returns the factory's
     * result as is, which may be null.
     */
    override fun gameWithTestScreen(gameId: Long, gameName: String, testRepository: TestRepository): AppScreen? =
        gamesSectionScreensFactory.newGameWithTestScreen(gameId, gameName, testRepository = testRepository)

    /**
     * Built directly rather than through a factory, so showNavBar goes straight into the fragment
     * constructor.
     */
    override fun bonusesScreen(showNavBar: Boolean): AppScreen = BonusesFragment(showNavBar)

    override fun promoScreen(): AppScreen = gamesSectionScreensFactory.newPromoFragment()

    /**
     * Has no override modifier, so it is not part of ScreenFactory and is reachable only through
     * an AppScreensProvider reference.
     */
    fun supportScreen(): AppScreen = gamesSectionScreensFactory.newSupportFragment()

    override fun tournamentScreen(
        fromGames: Boolean,
        tournamentTitle: String,
        tournamentBgName: String,
        tournamentPrizeName: String
    ): AppScreen = gamesSectionScreensFactory.newTournamentFragment(
        fromGames = fromGames,
        tournamentTitle = tournamentTitle,
        tournamentBgName = tournamentBgName,
        tournamentPrizeName = tournamentPrizeName
    )

    /**
     * Reuses the rules screen with the contact info rules name and title. The flags are positional
     * in the same order as rulesScreen: true, then showNavBar, then false in the fromCasino slot
     * and false in the last slot.
     */
    override fun depositScreen(showNavBar: Boolean): AppScreen = rulesFeature.rulesScreen().getScreen(
        RulesParams(InfoTypeModel.INFO_CONTACT.getRulesName(159)),
        getInfoTitleResId(InfoTypeModel.INFO_CONTACT),
        true,
        showNavBar,
        false,
        false
    )

    /**
     * Opens the authenticator fast-bet screen with MENU given as the navigation source.
     */
    override fun couponScreen(): AppScreen =
        authenticatorFeature.authenticatorScreenProvider().getFastBetScreen(AuthenticatorNavigationEnum.MENU)

    override fun registrationScreen(): AppScreen = gamesSectionScreensFactory.newRegistrationFragment()

    /**
     * MatchFragment takes constId before sportId, the reverse of this method's parameter order, so
     * both must stay in those positions when editing.
     */
    override fun matchesScreen(
        gameId: Long,
        sportId: Long,
        constId: Long,
        matchName: String,
        isLive: Boolean
    ): AppScreen = MatchFragment(gameId, constId, sportId, matchName, isLive)

    /**
     * The four balance history methods return the same History descriptor and differ only in the
     * DraveNorTypeModel id (AUTO, TOTO, JACKPOT, EVENTS). balanceId is passed unchanged, and the
     * result is a nav bar descriptor rather than an AppScreen.
     */
    override fun balanceHistoryScreen(balanceId: Long): NavBarScreenTypes.History =
        NavBarScreenTypes.History(DraveNorTypeModel.AUTO.id, balanceId)

    override fun balanceHistoryDetailsScreen(balanceId: Long): NavBarScreenTypes.History =
        NavBarScreenTypes.History(DraveNorTypeModel.TOTO.id, balanceId)

    override fun balanceHistoryPageScreen(balanceId: Long): NavBarScreenTypes.History =
        NavBarScreenTypes.History(DraveNorTypeModel.JACKPOT.id, balanceId)

    override fun balanceHistoryListScreen(balanceId: Long): NavBarScreenTypes.History =
        NavBarScreenTypes.History(DraveNorTypeModel.EVENTS.id, balanceId)

    /**
     * Always opens the settings cashback screen with its flag set to false.
     */
    override fun cashbackScreen(): AppScreen = settingsScreenFactory.cashbackScreen(false)

    /**
     * universalScreen delegates here, so both methods open the same authenticator screen for a
     * given hideScreen.
     */
    override fun fallbackScreen(hideScreen: Boolean): AppScreen =
        authenticatorFeature.authenticatorScreenProvider().getAuthenticatorScreen(hideScreen)

    override fun historyScreen(): AppScreen = walletsScreenFactory.transactionsHistoryScreen()

    /**
     * Goes through the same authScreen entry point that the registration methods use; only the
     * arguments built from SettingsParams differ.
     */
    override fun settingsScreen(): AppScreen =
        authScreenFactory.authScreen(SettingsParams().toArguments())

    /**
     * subGameId is stored as the inner game id, and the broadcast type is always NONE, whatever
     * the caller wants.
     */
    override fun cyberGameScreen(
        gameId: Long,
        sportId: Long,
        isLive: Boolean,
        subGameId: Long
    ): AppScreen =
        gameScreenGeneralFactory.newSportGameScreen(
            GameParamsBuilder().apply {
                setGameId(gameId)
                setInnerGameId(subGameId)
                setSportId(sportId)
                setLive(isLive)
                setBroadcastType(GameBroadcastType.NONE)
            }.build()
        )

    /**
     * Opens the VIP cashback fragment, not a casino lobby; fromCasino only reaches it wrapped in
     * CasinoParams.
     */
    override fun casinoScreen(fromCasino: Boolean): AppScreen =
        vipCashbackFeature.vipCashbackScreen().getVipCashbackFragment(
            CasinoParams(fromCasino)
        )

    /**
     * Returns an AppActivityScreen, not an AppScreen, unlike most methods here.
     */
    override fun promoTypeFragment(promoTypeId: Int): AppActivityScreen =
        gamesSectionScreensFactory.newPromoTypeFragment(promoTypeId)

    /**
     * Can return null when the factory has no screen, and the nullable gameType is forwarded
     * unchanged.
     */
    override fun gameTypeScreen(gameId: Long, gameType: OneXGamesTypeCommon?, gameName: String): AppScreen? =
        evdeVelFeature.evdeVelScreenFactory().getEvdeVelScreen(
            gameId = gameId,
            gameType = gameType,
            gameName = gameName
        )

    override fun accountFragment(): AppActivityScreen = gamesSectionScreensFactory.newAccountFragment()

    /**
     * The choice is made on each call: when valueWithExtendedBonus() returns true, the support
     * menu is shown instead of ProfileFragment, and either one receives showNavBar.
     */
    fun profileScreen(showNavBar: Boolean): AppScreen =
        if (testRepository.valueWithExtendedBonus()) {
            supportMenuScreenFactory.supportMenuScreen(showNavBar)
        } else {
            ProfileFragment(showNavBar)
        }

    /**
     * The factory result is cast with as, so a result that does not implement AppScreen throws
     * ClassCastException at runtime.
     */
    override fun bindingPhoneFragmentScreen(type: Int): AppScreen =
        phoneScreenFactory.bindPhoneNumberScreen(BindPhoneNumberType.BindPhone(type)) as AppScreen

    // The given registration type ids are not passed on; the screen always gets an empty list.
    override fun registrationTypeScreen(index: Int, registrationTypeIds: List<Int>): AppScreen =
        authScreenFactory.authScreen(RegistrationTypeParams().toArguments(emptyList()))

    /**
     * Builds the same screen as registrationTypeScreen but takes no arguments and is not part of
     * ScreenFactory.
     */
    fun authRegistrationScreen(): AppScreen =
        authScreenFactory.authScreen(RegistrationTypeParams().toArguments(emptyList()))

    /**
     * Only phone and time reach the SMS check screen, and time fills the same slot that
     * phoneScreen fills with secondsToResendSms. The cast to AppScreen can throw if the result
     * does not implement it.
     */
    override fun activationBySmsFragmentScreen(
        token: TemporaryToken,
        neutralState: NeutralState,
        phone: String,
        confirmType: Int,
        time: Int,
        twoFaHashCode: String,
        newPhone: String,
        isSecondStep: Boolean,
        countryId: Long,
        navigationEnum: NavigationEnum
    ): AppScreen = phoneScreenFactory.checkSmsCodeScreen(
        CheckSmsCodeOperation.Authenticator.AuthenticatorConfirmation(phone, time)
    ) as AppScreen

    override fun oneXGameScreen(gameType: OneXGamesType): AppScreen =
        gamesSectionScreensFactory.oneXGameScreen(gameType = gameType)

    /**
     * Always passes BONUSES as the source screen to the restore fragment.
     */
    override fun restoreScreen(): AppScreen =
        gamesSectionScreensFactory.newRestoreFragment(GamesBonusSourceScreen.BONUSES)

    /**
     * Calls the same newGameScreen as gameScreen but fills its categoryId named argument instead
     * of gameId, so the two ids select different parameters.
     */
    override fun categoryScreen(categoryId: Int): AppScreen =
        gamesSectionScreensFactory.newGameScreen(categoryId = categoryId)

    override fun personalDataScreen(): AppScreen = gamesSectionScreensFactory.newPersonalDataFragment()

    override fun lotteryScreen(lotteryId: Int, title: String): AppScreen =
        promotionsNewsScreenFactory.lotteryScreen(lotteryId, title)

    /**
     * Rebuilds a LuckyWheelBonus from raw fields, converting the int codes through
     * LuckyWheelBonusType.fromValue and BonusEnabledType.fromValue, then maps it for the game
     * screen. For example, gameId 7 is used both as the screen's game and as the bonus's gameId.
     */
    override fun bonusScreen(
        gameId: Long,
        bonusId: Long,
        bonusType: Int,
        bonusDescription: String,
        bonusEnabled: Int,
        count: Long,
    ): AppScreen = gamesSectionScreensFactory.newBonusGameScreen(
        gameId,
        LuckyWheelBonusMapper.fromLuckyWheelBonus(
            LuckyWheelBonus(
                id = bonusId,
                type = LuckyWheelBonusType.fromValue(bonusType),
                description = bonusDescription,
                gameId = gameId,
                enabledType = BonusEnabledType.fromValue(bonusEnabled),
                bonusCount = count
            )
        )
    )

    /**
     * Opens the casino on its Promo tab showing prizes for all chip types with the given counts;
     * openGames is always false.
     */
    override fun freeSpinsScreen(bonusesCount: Int, freeSpinsCount: Int): AppScreen =
        casinoScreenFactory.newCasinoFragmentScreen(
            openGames = false,
            tab = CasinoTab.Promo(
                promoTypeToOpen = PromoTypeToOpen.Prizes(
                    chipType = GiftsChipType.ALL,
                    bonusesCount = bonusesCount,
                    freespinCount = freeSpinsCount
                )
            )
        )

    /**
     * Arguments are positional. The seventh is always false, and subcategoryId moves to the last
     * slot, so the order must match playGame's parameters.
     */
    override fun gamePlayScreen(
        gameId: Long,
        providerId: Long,
        needTransfer: Boolean,
        productId: Long,
        noLoyalty: Boolean,
        balanceId: Long,
        subcategoryId: Int
    ): AppScreen = casinoGameScreenFactory.playGame(
        gameId,
        providerId,
        needTransfer,
        productId,
        noLoyalty,
        balanceId,
        false,
        subcategoryId
    )

    /**
     * ruleId, map and url are packed into RulesParams. The third flag is always true and the last
     * always false, while showNavBar and fromCasino pass through.
     */
    override fun rulesScreen(
        ruleId: String,
        map: Map<String, String>,
        url: String,
        titleResID: Int,
        showNavBar: Boolean,
        fromCasino: Boolean,
    ): AppScreen = rulesFeature.rulesScreen().getScreen(
        RulesParams(ruleId, map, url),
        titleResID,
        true,
        showNavBar,
        fromCasino,
        false
    )

    /**
     * Builds the bonus the same way as bonusScreen, but also forwards gameName and the caller's
     * testRepository, and may return null.
     */
    override fun gameBonusFragment(
        gameId: Long,
        gameName: String,
        bonusId: Long,
        bonusType: Int,
        bonusDescription: String,
        bonusEnabled: Int,
        count: Long,
        testRepository: TestRepository
    ): AppActivityScreen? = gamesSectionScreensFactory.newBonusGameFragment(
        gameId,
        gameName,
        LuckyWheelBonusMapper.fromLuckyWheelBonus(
            LuckyWheelBonus(
                id = bonusId,
                type = LuckyWheelBonusType.fromValue(bonusType),
                description = bonusDescription,
                gameId = gameId,
                enabledType = BonusEnabledType.fromValue(bonusEnabled),
                bonusCount = count
            )
        ),
        testRepository
    )

    /**
     * Shows ChangeBalanceDialog on the given fragment manager instead of returning a screen,
     * passing balanceType and requestKey through.
     */
    override fun showBalanceSelector(
        fragmentManager: FragmentManager,
        balanceType: BalanceType,
        requestKey: String
    ) {
        ChangeBalanceDialog.show(
            balanceType = balanceType,
            fragmentManager = fragmentManager,
            requestKey = requestKey
        )
    }

    /**
     * Fields go into RegistrationIntention in a different order from this method's parameters
     * (countryName, currencyName and bonusName come before countryId), and the intention is
     * wrapped with the token. The result is cast to AppScreen.
     */
    override fun registrationScreenWithToken(
        token: TemporaryToken,
        email: String,
        promoCode: String,
        registrationTypeId: Int,
        countryId: Long,
        countryName: String,
        currencyName: String,
        bonusName: String,
        countryCode: String
    ): AppScreen = emailScreenFactory.sendConfirmationEmailScreen(
        EmailFlowParams.Registration(
            EmailIntention.RegistrationIntention(
                email,
                promoCode,
                registrationTypeId,
                countryName,
                currencyName,
                bonusName,
                countryId,
                countryCode
            ),
            token
        )
    ) as AppScreen

    override fun gameDetailsScreen(gameId: Long): AppScreen =
        gamesSectionScreensFactory.newGameDetailsFragment(gameId)

    override fun gameRulesScreen(gameId: Long): AppScreen =
        gamesSectionScreensFactory.newRulesGameFragment(gameId)

    /**
     * Returns the test section screen and is not part of ScreenFactory.
     */
    fun refillScreen(): AppScreen = testSectionScreenFactory.testSectionScreen()

    override fun ticketsScreen(): AppScreen = gamesSectionScreensFactory.newTicketsFragment()

    /**
     * Shows a logout dialog with an empty first button label and INFO alert type, and sets no
     * title or message, so DialogFields defaults apply to those.
     */
    override fun showAlertDialog(fragmentManager: FragmentManager) {
        // The first flag is true here. showLogoutDialogSimple passes false for it, and the other two
        // flags are the same in both.
        actionDialogManager.show(
            LogoutDialog.newInstance(
                DialogFields(firstTextButton = "", alertType = AlertType.INFO),
                true,
                false,
                false
            ),
            fragmentManager
        )
    }

    /**
     * Unlike showAlertDialog, every dialog field here comes from the caller, including requestKey
     * and alertType.
     */
    override fun showLogoutDialogSimple(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        applyButtonName: String,
        cancelButtonName: String,
        requestKey: String,
        alertType: AlertType
    ) {
        actionDialogManager.show(
            LogoutDialog.newInstance(
                DialogFields(
                    title = title,
                    message = message,
                    firstTextButton = applyButtonName,
                    secondTextButton = cancelButtonName,
                    requestKey = requestKey,
                    alertType = alertType,
                ),
                false,
                false,
                false
            ),
            fragmentManager
        )
    }
    /**
     * The no-argument override delegates to the one-argument overload with showNavBar true, so the
     * test repository check applies here too.
     */
    override fun profileScreen(): AppScreen = profileScreen(true)

    /**
     * Gives the same screen as fallbackScreen for the same hideScreen value.
     */
    override fun universalScreen(hideScreen: Boolean): AppScreen = fallbackScreen(hideScreen)

    /**
     * Passes the literal name "Favorites" to the generic feature screen.
     */
    override fun favoritesScreen(): AppScreen = FeatureScreenFragment.screen("Favorites")

    /**
     * The cast to AppScreen throws ClassCastException if the security screen does not implement
     * it.
     */
    override fun securityScreen(): AppScreen = securityScreenApi.securityScreen() as AppScreen

    /** The SMS code check for the phone just registered, with the resend delay. */
    override fun phoneScreen(secondsToResendSms: Int, phoneBody: String, simpleAuthType: Int): AppScreen =
        phoneScreenFactory.checkSmsCodeScreen(
            CheckSmsCodeOperation.Authenticator.AuthenticatorConfirmation(phoneBody, secondsToResendSms)
        ) as AppScreen
}
