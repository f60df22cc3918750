package org.platform.app.cyber

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.platform.app.ApplicationLoader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/** Runs under Robolectric with the app's own Application and the server stand-in started. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val server = StandInServer()

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    val app: ApplicationLoader get() = RuntimeEnvironment.getApplication() as ApplicationLoader
}
