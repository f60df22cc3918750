package org.platform.app.df

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen
import org.junit.Before
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor

/** The launched app with a signed-in user; a screen opens on the shown tab's router, as that tab's rows open theirs. */
abstract class AppScreenTest : LaunchedAppTest() {
    @Before
    fun launchSignedIn() {
        signIn()
        launch()
    }

    fun open(screen: Screen): Fragment {
        app.navBarRouter.getRouter().navigateTo(screen)
        waitFor("${screen.screenKey} shown") { shownScreen()?.let { it.tag == screen.screenKey && it.isResumed } == true }
        return shownScreen()!!
    }
}
