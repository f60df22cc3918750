/*
 * Base class for Robolectric flow tests. Before each test it starts a StandInServer and launches
 * IntellijActivity, and after each test it stops the server. A test places a screen in
 * R.id.activityContainer with show, then drives the fragment held there through the helpers for
 * its input, message and buttons. current, module and endpoints are getters, so each read reflects
 * the activity's state at that moment and works only after start has run.
 */
package registration

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.melvorix.client1.R
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.platform.app.ApplicationLoader
import org.platform.app.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.RegistrationSecurityEndpoints
import server.StandInServer

/** The app's launcher activity with the server stand-in, and a flow's screens shown in its container. */
@RunWith(RobolectricTestRunner::class)
abstract class FlowTest {
    /**
     * One server per test instance; start and stop bracket every test.
     */
    private val server = StandInServer()
    lateinit var activity: FragmentActivity
    /**
     * The !! fails the test when no current endpoints are set.
     */
    val endpoints: RegistrationSecurityEndpoints get() = RegistrationSecurityEndpoints.current!!
    val module get() = (activity.application as ApplicationLoader).appComponent.registrationSecurity
    /**
     * Fails with a NullPointerException when the container holds no fragment.
     */
    val current: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.activityContainer)!!

    @Before
    fun start() {
        server.start()
        activity = Robolectric.buildActivity(IntellijActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    fun show(screen: Screen): Fragment {
        val fragment = (screen as FragmentScreen).createFragment(activity.supportFragmentManager.fragmentFactory)
        // commitNow replaces synchronously, so the returned fragment's view already exists.
        activity.supportFragmentManager.beginTransaction().replace(R.id.activityContainer, fragment).commitNow()
        return fragment
    }

    fun views(root: View = current.requireView()): List<View> = registration.views(root)

    /**
     * Clicks the first button whose text matches exactly, and throws NoSuchElementException if
     * there is none.
     */
    fun click(text: String) = views().filterIsInstance<Button>().first { it.text.toString() == text }.performClick()

    fun type(text: String) = current.requireView().requireViewById<EditText>(R.id.flowInput).setText(text)

    fun message(): String = current.requireView().requireViewById<TextView>(R.id.flowMessage).text.toString()

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)
}
