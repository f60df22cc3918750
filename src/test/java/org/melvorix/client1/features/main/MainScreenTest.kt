package org.melvorix.client1.features.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import broadcastingevents.BroadcastingServiceEvent
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import com.melvorix.onexuser.data.user.UserSession
import featurescreens.FeatureScreenFragment
import gamescreenparams.GameScreenGeneralParams
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.R
import org.melvorix.client1.features.appactivity.TabHostFragment
import org.melvorix.popular.impl.presentation.popular_screen.PopularFragment
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.platform.app.waitFor
import remoteconfig.RemoteConfig
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.melvorix.ui_common.snackbar.NewSnackbarView
import org.melvorix.uikit.components.tabbar.TabBar
import org.platform.app.ApplicationLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import server.MainUser
import server.StandInServer
import server.mainState

/** The main screen as the app starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = StandInServer()
    private var controller: ActivityController<IntellijActivity>? = null
    private val app get() = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent
    private val main get() = app.main

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun login(user: MainUser) {
        val token = "token-${user.userId}"
        mainState.users[token] = user
        main.prefs.edit().putString(UserSession.TOKEN_KEY, token).putLong(UserSession.USER_ID_KEY, user.userId).commit()
    }

    private fun launch(): MainFragment {
        controller = Robolectric.buildActivity(IntellijActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get().supportFragmentManager.fragments.first() as MainFragment
    }

    private fun MainFragment.tabBar(): TabBar = requireView().findViewById<TabBar>(R.id.tabBarMain)!!

    private fun MainFragment.host(tag: String) = childFragmentManager.findFragmentByTag(tag) as TabHostFragment?

    /** The key of the tab's screen: a feature stand-in's shown key, else the screen's fragment tag. */
    private fun MainFragment.currentScreenKey(tag: String) = host(tag)?.getCurrentFragment()?.let {
        if (it is FeatureScreenFragment) (it.view as? TextView)?.text?.toString() else it.tag
    }

    private fun MainFragment.viewModel() = ViewModelProvider(this)[MainViewModel::class.java]

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tabBarShowsTheTabsAndATapSwitchesTheTab() {
        val fragment = launch()
        assertEquals(listOf("Popular", "Favorites", "Coupon", "History", "Menu"), texts(fragment.tabBar()).filter { it.isNotEmpty() })
        waitFor("popular tab shown") { fragment.host("POPULAR_TAG")?.isVisible == true }

        fragment.tabBar().getChildAt(3).performClick()

        waitFor("history tab shown") { fragment.host("HISTORY_TAG")?.isVisible == true }
        assertTrue(fragment.host("POPULAR_TAG")!!.isHidden)
        assertEquals("history", fragment.currentScreenKey("HISTORY_TAG"))
        assertEquals(listOf("history"), main.menuAnalytics.tabClicks)
    }

    @Test
    fun theTabBarHidesWhileTheKeyboardIsOpen() {
        val fragment = launch()
        val tabBar = fragment.tabBar()
        val content = fragment.requireActivity().findViewById<View>(android.R.id.content)!!
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val height = ShadowDisplay.getDefaultDisplay().height
        assertEquals(View.VISIBLE, tabBar.visibility)

        display.setHeight(height - 800)
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.GONE, tabBar.visibility)

        display.setHeight(height)
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.VISIBLE, tabBar.visibility)
    }

    @Test
    fun tappingTheCurrentTabWithScreensAboveItsRootPopsToTheRoot() {
        val fragment = launch()
        waitFor("popular tab shown") { fragment.currentScreenKey("POPULAR_TAG") == PopularFragment.screenKey() }
        app.navBarRouter.getRouter().navigateTo(FeatureScreenFragment.screen("details"))
        waitFor("details opened") { fragment.host("POPULAR_TAG")!!.childFragmentManager.backStackEntryCount == 1 }

        fragment.tabBar().getChildAt(0).performClick()

        waitFor("back at the root") { fragment.currentScreenKey("POPULAR_TAG") == PopularFragment.screenKey() }
        assertEquals(0, fragment.host("POPULAR_TAG")!!.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun theAppScreenFactorysSettingsScreenOpensTheSettingsListInTheTab() {
        val fragment = launch()
        waitFor("popular tab shown") { fragment.currentScreenKey("POPULAR_TAG") == PopularFragment.screenKey() }

        app.navBarRouter.getRouter().navigateTo(app.shell.screenFactory.settingsScreen())

        waitFor("settings shown") { fragment.host("POPULAR_TAG")!!.getCurrentFragment() is MainSettingsFragment }
    }

    @Test
    fun theMenuTabListsItsSectionsAndOpensTheGamesList() {
        val fragment = launch()
        fragment.tabBar().getChildAt(4).performClick()
        waitFor("menu shown") { fragment.currentScreenKey("MENU_TAG") == "menu" }

        val menu = fragment.host("MENU_TAG")!!.getCurrentFragment()!!.requireView() as android.view.ViewGroup
        assertEquals(listOf("Top", "Games", "Casino", "Settings", "Security", "Promo"), texts(menu))
        menu.getChildAt(1).performClick()

        waitFor("games list opened") { fragment.currentScreenKey("MENU_TAG") == "GamesSection/Games/0" }
    }

    @Test
    fun theGamesNavigatorsCyberScreensOpenInTheTabShownAndCyberNavigationFollowsTheTab() {
        val fragment = launch()
        waitFor("popular tab shown") { fragment.currentScreenKey("POPULAR_TAG") == PopularFragment.screenKey() }

        app.navBarRouter.getRouter().navigateTo(app.shell.gamesScreenNavigator.getCyberChampsScreen(sportId = 40, type = 1, live = true))

        val host = fragment.host("POPULAR_TAG")!!
        waitFor("cyber champs opened") { host.childFragmentManager.backStackEntryCount == 1 }
        assertEquals("cyber_champs", host.childFragmentManager.getBackStackEntryAt(0).name)
        fragment.tabBar().getChildAt(3).performClick()
        waitFor("history tab shown") { fragment.host("HISTORY_TAG")?.isVisible == true }
        assertTrue(app.cyberStatistic.rootRouterHolder.router === app.navBarRouter.getRouter())
    }

    @Test
    fun aSecondBackWithinTwoSecondsLeavesTheApp() {
        val fragment = launch()
        waitFor("popular tab shown") { fragment.host("POPULAR_TAG")?.isVisible == true }
        val activity = controller!!.get()

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedLocationShowsTheCountryBlockedDialogOnce() {
        login(MainUser(userId = 11, locationAllowed = false))
        val fragment = launch()

        waitFor("country blocked dialog") { fragment.childFragmentManager.findFragmentByTag("ActionDialog") != null }
        assertEquals(countryblocking.CountryBlockingState.Allowed, fragment.viewModel().getCountryBlockingState().value)
    }

    @Test
    fun aLoginSetsUpTheSessionFromTheProfile() {
        val fragment = launch()
        waitFor("main screen") { fragment.host("POPULAR_TAG") != null }

        mainState.taxRates[7] = 0.1
        login(MainUser(userId = 21, countryId = "7", currencyId = 3, maxCouponSize = 12))

        waitFor("user id in analytics") { app.analyticsTracker.userId == 21L && main.couponStore.maxCouponSize.value == 12 }
        assertEquals(21L, main.appsFlyerLogger.userId)
        assertEquals("7", main.prefs.getString(userinfo.SaveSomeInfoUseCase.COUNTRY_ID_KEY, null))
        waitFor("tax status of the country loaded") { app.shell.taxRepository.getTaxStatus().isTaxEnabled }
    }

    @Test
    fun aKeptSessionLoadsTheTaxStatusOfItsCountry() {
        mainState.taxRates[7] = 0.1
        login(MainUser(userId = 22, countryId = "7"))
        launch()
        waitFor("tax status of the country loaded") { app.shell.taxRepository.getTaxStatus().isTaxEnabled }
    }

    @Test
    fun aClockOffByMoreThanAMinuteIsLogged() {
        mainState.clockOffsetSeconds = -120
        launch()

        waitFor("time diff logged") { ShadowLog.getLogsForTag("AppLog").any { it.msg.startsWith("time differs from the server by 12") } }
    }

    @Test
    fun aDepositLockIsShownToALockedUser() {
        app.remoteConfig = RemoteConfig(hasDepositLimits = true, hasDepositLockScreen = true)
        login(MainUser(userId = 31, needDepositLock = true))
        val fragment = launch()

        waitFor("deposit limit screen") { fragment.currentScreenKey("POPULAR_TAG") == "DepositLimitScreen" }
    }

    @Test
    fun kzFinSecurityPingsTheServerWithTheClockDifference() {
        app.remoteConfig = RemoteConfig(hasFinSecurity = true, hasKzFinSecurity = true)
        val user = MainUser(userId = 41)
        login(user)
        launch()

        waitFor("ping received") { user.pings.isNotEmpty() }
    }

    @Test
    fun aNeededUserAgreementIsAlerted() {
        login(MainUser(userId = 51, needAgreement = true))
        launch()

        waitFor("agreement alert") { controller!!.get().supportFragmentManager.findFragmentByTag("AlertsPipeDialog") != null }
    }

    @Test
    fun unreadConsultantMessagesBadgeTheMenuTab() {
        app.remoteConfig = RemoteConfig(hasConsultantChat = true)
        login(MainUser(userId = 61, unreadMessages = 2))
        val fragment = launch()

        val menuBadge = (fragment.tabBar().getChildAt(4) as android.view.ViewGroup).getChildAt(1)
        waitFor("menu badge") { menuBadge.visibility == View.VISIBLE }
    }

    @Test
    fun theCouponTabCountsTheCouponEvents() {
        val fragment = launch()
        waitFor("main screen") { fragment.host("POPULAR_TAG") != null }

        main.couponStore.eventCount.value = 3

        val counter = (fragment.tabBar().getChildAt(2) as android.view.ViewGroup).getChildAt(1) as TextView
        waitFor("coupon counter") { counter.text == "3" }
        assertTrue(main.couponStore.canStartCouponNotifyWorker.value)
    }

    @Test
    fun backToGameFromTheBroadcastOpensTheGame() {
        val fragment = launch()
        waitFor("main screen") { fragment.currentScreenKey("POPULAR_TAG") == PopularFragment.screenKey() }

        main.broadcastingServiceEvents.events.tryEmit(BroadcastingServiceEvent.BackToGame(GameScreenGeneralParams(gameId = 5)))

        waitFor("game opened") { fragment.currentScreenKey("POPULAR_TAG") == "GameScreen/5" }

        fragment.tabBar().getChildAt(3).performClick()
        waitFor("history shown") { fragment.host("POPULAR_TAG")!!.isHidden }
        main.broadcastingServiceEvents.events.tryEmit(BroadcastingServiceEvent.BackToGame(GameScreenGeneralParams(gameId = 5)))
        waitFor("back on the tab holding the game") { !fragment.host("POPULAR_TAG")!!.isHidden }
    }

    @Test
    fun aDeepLinkIntentIsHandedToTheDeepLinkDelegate() {
        launch()

        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("melvorix://game/42?live=1")))

        waitFor("deep link taken") { main.deepLinkDelegate.observeDeepLinks().let { runBlocking { it.first() } }.path == listOf("42") }
    }

    @Test
    fun aSnackbarShowsItsMessageAndButtonInTheAppsSnackbarView() {
        val fragment = launch()
        var clicked = false

        fragment.showSnackbar("Saved", R.string.ok_new) { clicked = true }
        shadowOf(Looper.getMainLooper()).idle()

        val content = findSnackbarView(fragment.requireView().rootView)!!
        assertEquals("Saved", content.viewBinding.message.text.toString())
        content.viewBinding.button.performClick()
        assertTrue(clicked)
    }

    private fun findSnackbarView(view: View): NewSnackbarView? = when (view) {
        is NewSnackbarView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSnackbarView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aBetModeOpensTheHistoryTabOnItsType() {
        val fragment = launch()
        waitFor("main screen") { fragment.host("POPULAR_TAG") != null }

        fragment.viewModel().openBetMode("TOTO", 7L)

        waitFor("history tab shown") { fragment.host("HISTORY_TAG")?.isVisible == true }
        assertEquals(DraveNorTypeModel.TOTO.id, main.draveNorStore.typeId.value)
        assertEquals(7L, main.draveNorStore.balanceId.value)
    }
}
