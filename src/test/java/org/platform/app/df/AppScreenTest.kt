package org.platform.app.df

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.platform.app.AppComponent
import org.platform.app.ApplicationLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/** The running app's DI root with the server stand-in, and an activity that shows a screen of the app. */
@RunWith(RobolectricTestRunner::class)
abstract class AppScreenTest {
    private val server = StandInServer()
    lateinit var app: AppComponent
    lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        server.start()
        app = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    fun open(screen: FragmentScreen): Fragment {
        val fragment = screen.createFragment(activity.supportFragmentManager.fragmentFactory)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
