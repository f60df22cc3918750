package org.platform.app.df

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import casino.navigation.impl.CasinoFragmentNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import descriptors.synthetic.FunctionFilter
import descriptors.synthetic.SyntheticAnnotations
import kotlin.reflect.full.declaredFunctions
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlinx.coroutines.runBlocking
import mygames.location.MyGamesLocationUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.platform.app.ApplicationLoader
import org.platform.app.PromoCasinoModule
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PromoCasinoTest {
    private lateinit var promo: PromoCasinoModule

    private val server = StandInServer()

    @After
    fun tearDown() = server.stop()

    @Before
    fun setUp() {
        server.start()
        promo = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent.promoCasino
    }

    @Test
    fun alternativeInfoListsTheOtherGamesOfTheChampionship() = runBlocking {
        val games = promo.alternativeInfoInteractor.loadAlternativeInfo(6L)
        assertEquals(listOf(5L, 7L, 8L), games.map { it.gameId })
        assertTrue(games.all { it.champName == "Serie A" })
        assertTrue(promo.alternativeInfoInteractor.loadAlternativeInfo(99L).isEmpty())
    }

    @Test
    fun myGamesLocationItemsAreTheSameByIdOnly() {
        val item = MyGamesLocationUiModel(1L, "Home", listOf("a"))
        val renamed = item.copy(title = "Away")
        assertTrue(item.areItemsTheSame(item, renamed))
        assertFalse(item.areContentsTheSame(item, renamed))
    }

    @Test
    fun casinoNavigatorRunsTheFourChainCommands() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val cicerone = promo.casinoCicerone
        cicerone.getNavigatorHolder().setNavigator(CasinoFragmentNavigator(activity, android.R.id.content))
        val router = cicerone.getRouter()
        val lobby = FragmentScreen("lobby") { Fragment() }
        val slots = FragmentScreen("slots", clearContainer = false) { Fragment() }
        router.forward(lobby)
        router.forward(slots)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("lobby", "slots"), fragments.fragments.map { it.tag })
        router.backToChain(lobby)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("lobby"), fragments.fragments.map { it.tag })
        router.replaceChain(lobby)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragments.backStackEntryCount)
        router.newRootChain(lobby)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("lobby"), fragments.fragments.map { it.tag })
    }

    class Sample {
        @SyntheticAnnotations.Excluded
        fun hidden() = Unit

        fun shown() = Unit
    }

    private fun descriptor(name: String): SimpleFunctionDescriptor {
        val function = Sample::class.declaredFunctions.first { it.name == name }
        return function.javaClass.methods.first { it.name == "getDescriptor" }.invoke(function) as SimpleFunctionDescriptor
    }

    @Test
    fun syntheticFunctionsAreExcluded() {
        val hidden = descriptor("hidden")
        val owner = hidden.containingDeclaration as ClassDescriptor
        assertFalse(FunctionFilter.ExcludeAnnotatedFilter.accept(owner, hidden))
        assertTrue(FunctionFilter.ExcludeAnnotatedFilter.accept(owner, descriptor("shown")))
    }
}
