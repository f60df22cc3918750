/*
 * Supplies the popular screen as a navigation ActivityScreen whose fragment is built with the
 * given redirect URL. The screen key is delegated to PopularFragment.screenKey, so every screen
 * this factory creates shares one key, and the screen opens without authentication.
 */
package popular.navigation

import router.ActivityScreen
import popularapi.PopularScreenProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.popular.impl.presentation.popular_screen.PopularFragment

class PopularScreenFactory : PopularScreenProvider {

    override fun createScreen(redirectUrl: String): ActivityScreen {
        return object : ActivityScreen() {
            override fun createFragment(factory: FragmentFactory): Fragment =
                PopularFragment.newInstance(redirectUrl)
            /**
             * A getter, so the key is read from PopularFragment on each access rather than stored.
             */
            override val screenKey: String
                get() = this@PopularScreenFactory.screenKey()

            override fun needAuth(): Boolean = false
        }
    }

    fun screenKey(): String {
        return PopularFragment.screenKey()
    }
}
