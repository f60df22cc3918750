package org.platform.app.cyber

import org.junit.runner.RunWith
import org.platform.app.ApplicationLoader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer

/** Runs under Robolectric with the app's own Application and the server stand-in started. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    init {
        StubServer.start()
    }

    val app: ApplicationLoader get() = RuntimeEnvironment.getApplication() as ApplicationLoader
}
