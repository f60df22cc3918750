/*
 * Builds the app-wide services of the main shell: analytics trackers over one logger, navigators,
 * tax and geo data, the request-signing interceptor and the screen factory that other features
 * open screens through. Most members are lazy, so the ones that reach into other AppComponent
 * modules (registrationSecurity, accountFeatures, promoCasino, cyberStatistic) read them on first
 * use rather than when this module is built. The signing interceptor draws its parameters from the
 * main preferences, the common config and timeDiffStore. geoInteractor reads its country lists
 * from settingsConfig through a lambda, so replacing settingsConfig takes effect without
 * rebuilding it.
 */
package org.platform.app

import android.content.Context
import mailing.navigation.MailingManagementScreenFactory
import mailingapi.MailingScreenProvider
import onboarding.screens.OnboardingSectionsScreenFactory
import org.melvorix.client1.providers.PopularScreenFacade
import org.melvorix.client1.providers.PopularScreenProvider
import popular.navigation.PopularScreenFactory
import navigators.PromoCodeNavigator
import org.melvorix.client1.providers.navigator.PromoCodeNavigatorImpl
import search.SearchScreenFactory
import dayexpress.DayExpressScreenFactory
import dravenor.DraveNorScreenFactory
import finbet.FinBetScreenFactory
import navigators.GamesScreenNavigator
import org.melvorix.client1.providers.navigator.GamesScreenNavigatorImpl
import promo.PromoScreenFactory
import auth.AuthScreenFactory
import casinogame.CasinoGameScreenFactory
import evdevel.EvdeVelFeature
import gamescreen.GameScreenGeneralFactory
import gamessection.GamesSectionScreensFactory
import org.melvorix.client1.providers.AppScreensProvider
import org.melvorix.ui_common.router.ScreenFactory
import promotions.PromotionsNewsScreenFactory
import supportmenu.SupportMenuScreenFactory
import testsection.TestSectionScreenFactory
import vipcashback.VipCashbackFeature
import wallets.WalletsScreenFactory
import webrules.WebRulesFeature
import app.analytics.CurrencySwitchAnalytics
import app.analytics.ScreenEventAnalytics
import app.analytics.ScreenOpenAnalytics
import config.ConfigInteractor
import logger.FatmanLogger
import org.melvorix.client1.providers.navigator.RulesScreenProviderImpl
import rulesprovider.RulesScreenProvider
import navigators.BlockPaymentNavigator
import navigators.ContextNavigator
import navigators.DialogNavigator
import navigators.ForegroundProvider
import org.melvorix.client1.providers.navigator.ContextNavigatorImpl
import org.melvorix.client1.providers.navigator.DialogNavigatorImpl
import org.melvorix.client1.providers.navigator.ForegroundProviderImpl
import org.melvorix.client1.util.Foreground
import router.RootRouterHolder
import rules.RulesFeature
import org.melvorix.client1.providers.navigator.BlockPaymentNavigatorImpl
import payment.PaymentScreenFactory
import paymentblock.IsPayInBlockScenario
import paymentblock.IsPayOutBlockScenario
import paymentblock.PaymentBlockApi
import verification.VerificationStatusScreenFactory
import org.melvorix.client1.configs.remote.domain.SettingsConfig
import org.melvorix.client1.configs.remote.domain.SettingsConfigInteractor
import org.melvorix.client1.features.geo.GeoInteractor
import org.melvorix.client1.features.geo.RegistrationChoiceMapper
import org.melvorix.client1.features.geo.data.GeoApi
import org.melvorix.client1.features.geo.data.GeoRepository
import tax.TaxApi
import tax.TaxRepository
import tax.TaxRepositoryImpl
import testsection.TestSectionRepository
import timediff.TimeDiffStore
import userinfo.SaveSomeInfoUseCase
import java.util.UUID
import network.interceptor.RequestSignParams
import network.interceptor.RequestSigner
import network.interceptor.RequestSignerImpl
import network.interceptor.SigningInterceptor
import trackers.CurrencySwitchTracker
import trackers.ScreenOpenTracker
import trackers.ScreenTracker

/** The app-wide part of the main shell in the DI root: analytics trackers and the geo lists. */
class ShellModule(private val app: AppComponent) {
    /**
     * A getter, so each use reads app.application afresh.
     */
    private val context: Context get() = app.application

    /**
     * The three trackers below all write through this one logger.
     */
    val fatmanLogger = FatmanLogger()
    val screenOpenTracker: ScreenOpenTracker = ScreenOpenAnalytics(fatmanLogger)
    val screenTracker: ScreenTracker = ScreenEventAnalytics(fatmanLogger)
    val currencySwitchTracker: CurrencySwitchTracker = CurrencySwitchAnalytics(fatmanLogger)

    /**
     * Lazy. One PaymentBlockApi service is made here and shared by the pay-in and pay-out block
     * checks, which also read the same user interactor.
     */
    val blockPaymentNavigator: BlockPaymentNavigator by lazy {
        val api = app.serviceGenerator.getService(PaymentBlockApi::class)
        BlockPaymentNavigatorImpl(
            paymentScreenFactory = PaymentScreenFactory(),
            errorHandler = app.errorHandler,
            isPayInBlockScenario = IsPayInBlockScenario(api, app.main.userInteractor),
            isPayOutBlockScenario = IsPayOutBlockScenario(api, app.main.userInteractor),
            verificationStatusScreenFactory = VerificationStatusScreenFactory(),
            coroutineDispatcher = app.coroutineDispatchers,
        )
    }

    /**
     * Built eagerly at construction over the Application, unlike the lazy navigators around it.
     */
    val contextNavigator: ContextNavigator = ContextNavigatorImpl(app.application)
    val dialogNavigator: DialogNavigator by lazy { DialogNavigatorImpl(RulesFeature(), RootRouterHolder(), app.actionDialogManager) }
    val foregroundProvider: ForegroundProvider = ForegroundProviderImpl(Foreground())

    /**
     * Built on first use from both the TaxApi service and the main preferences.
     */
    val taxRepository: TaxRepository by lazy { TaxRepositoryImpl(app.serviceGenerator.getService(TaxApi::class), app.main.prefs) }

    /**
     * Holds the time offset that each signing pass copies into RequestSignParams.
     */
    val timeDiffStore = TimeDiffStore()
    val requestSigner: RequestSigner = RequestSignerImpl()
    /**
     * Lazy. The lambda given to SigningInterceptor builds the parameters each time it runs, so
     * changes to the preferences, common config or time offset appear in the next signature.
     */
    val signingInterceptor by lazy {
        SigningInterceptor(requestSigner) {
            val prefs = app.main.prefs
            // The GUID is made once: if the key is missing, a random UUID is stored with apply(),
            // which updates the in-memory preferences at once, so the next read finds the same
            // value instead of minting a new one.
            val appGuid = prefs.getString(APP_GUID_KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(APP_GUID_KEY, it).apply() }
            val config = app.main.commonConfig
            // fCountry is the saved country id parsed as an Int, and falls back to 0 when the
            // entry is missing or not a number: "12" gives 12, while "ab" or no entry gives 0. A
            // null versionName is sent as empty.
            RequestSignParams(
                group = config.partnerGroup,
                whence = config.whence,
                bundleId = context.packageName,
                timeDiff = timeDiffStore.timeDiff,
                appGuid = appGuid,
                ref = config.partnerRef,
                fCountry = prefs.getString(SaveSomeInfoUseCase.COUNTRY_ID_KEY, null)?.toIntOrNull() ?: 0,
                applicationVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
            )
        }
    }

    /** The app-wide screen factory: each screen of another feature, else the feature's screen stand-in. */
    val screenFactory: ScreenFactory by lazy {
        // Lazy, so the registrationSecurity, accountFeatures and promoCasino members it reads are
        // reached only on first use. testRepository is declared further down but is lazy too, so
        // reading it here builds it on demand.
        AppScreensProvider(
            casinoScreenFactory = app.promoCasino.casinoScreenFactory,
            gamesSectionScreensFactory = GamesSectionScreensFactory(),
            authenticatorFeature = app.accountFeatures.authenticatorFeature,
            webRulesFeature = WebRulesFeature(),
            gameScreenGeneralFactory = GameScreenGeneralFactory(),
            casinoGameScreenFactory = CasinoGameScreenFactory(),
            authScreenFactory = AuthScreenFactory(app.registrationSecurity.authScreenFactory, app.accountFeatures.settings.settingsScreenFactory),
            rulesFeature = RulesFeature(),
            vipCashbackFeature = VipCashbackFeature(),
            testSectionScreenFactory = TestSectionScreenFactory(),
            settingsScreenFactory = app.accountFeatures.settings.settingsScreenFactory,
            walletsScreenFactory = WalletsScreenFactory(),
            phoneScreenFactory = app.registrationSecurity.phoneNumberScreens,
            emailScreenFactory = app.registrationSecurity.emailScreens,
            actionDialogManager = app.actionDialogManager,
            promotionsNewsScreenFactory = PromotionsNewsScreenFactory(),
            supportMenuScreenFactory = SupportMenuScreenFactory(),
            testRepository = testRepository,
            evdeVelFeature = EvdeVelFeature(),
            securityScreenApi = app.registrationSecurity.securityScreens,
        )
    }

    /**
     * Also lazy. GamesSectionScreensFactory and PromotionsNewsScreenFactory are fresh instances
     * here, separate from the ones given to screenFactory, while the settings and casino factories
     * are the shared module ones.
     */
    val gamesScreenNavigator: GamesScreenNavigator by lazy {
        GamesScreenNavigatorImpl(
            brariMexScreenFactory = app.cyberStatistic.screenFlowFactory,
            dayExpressScreenFactory = DayExpressScreenFactory(),
            gamesSectionScreensFactory = GamesSectionScreensFactory(),
            draveNorScreenFactory = DraveNorScreenFactory(),
            finBetScreenFactory = FinBetScreenFactory(),
            settingsScreenFactory = app.accountFeatures.settings.settingsScreenFactory,
            promoScreenFactory = PromoScreenFactory(),
            promotionsNewsScreenFactory = PromotionsNewsScreenFactory(),
            casinoScreenFactory = app.promoCasino.casinoScreenFactory,
            actionDialogManager = app.actionDialogManager,
            getRemoteConfigUseCase = app.getRemoteConfigUseCase,
        )
    }

    val promoCodeNavigator: PromoCodeNavigator by lazy { PromoCodeNavigatorImpl(GameScreenGeneralFactory(), SearchScreenFactory()) }

    val mailingScreenProvider: MailingScreenProvider = MailingManagementScreenFactory()
    val onboardingSectionsScreenFactory: navigation.ScreenFactory = OnboardingSectionsScreenFactory()
    /** The Popular tab's first screen. */
    val popularScreenProvider: popularapi.PopularScreenProvider = PopularScreenFactory()
    val popularScreenFactory: navigation.PopularScreenFactory = PopularScreenProvider(PopularScreenFacade())

    val rulesScreenProvider: RulesScreenProvider by lazy { RulesScreenProviderImpl(RulesFeature()) }

    /** The country lists the app is offered with; none by default. */
    var settingsConfig = SettingsConfig()
    /**
     * Over the main preferences; geoInteractor and screenFactory share this one instance.
     */
    val testRepository by lazy { TestSectionRepository(app.main.prefs) }
    /**
     * One repository over the GeoApi service, built on first use.
     */
    val geoRepository by lazy { GeoRepository(app.serviceGenerator.getService(GeoApi::class)) }
    /**
     * The same repository fills the country-info, currency, cut-currency and geo-IP roles.
     * settingsConfig is read through a lambda, so assigning a new SettingsConfig later changes
     * what the interactor sees. ConfigInteractor instead gets the common config read when the
     * interactor is first built.
     */
    val geoInteractor by lazy {
        val repository = geoRepository
        GeoInteractor(
            countryInfoRepository = repository,
            currencyRepository = repository,
            testRepository = testRepository,
            cutCurrencyRepository = repository,
            registrationChoiceMapper = RegistrationChoiceMapper(),
            configInteractor = ConfigInteractor(app.main.commonConfig),
            geoIpInfoRepository = repository,
            settingsConfigInteractor = SettingsConfigInteractor { settingsConfig },
        )
    }

    private companion object {
        /**
         * Preferences key for the app GUID that the signing lambda creates once and then reuses.
         */
        const val APP_GUID_KEY = "APP_GUID"
    }
}
