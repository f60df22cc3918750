/*
 * Starts the app's launcher activity under Robolectric with the test server running. The test
 * checks that the application is ApplicationLoader and that the activity container exists. It then
 * prints the view tree with ids and texts, and renders the window into target/screen.png. Native
 * graphics mode makes the drawing produce real pixels for the image.
 */
package org.platform.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import server.StandInServer

/**
 * The app's start under Robolectric: the launcher activity that the manifest names, in the
 * manifest's Application, with the server stand-in running. Prints the views and texts on the
 * screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * A new server per test instance, started before and stopped after each test.
     */
    private val server = StandInServer()

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun startsTheLauncherActivityWithItsContainer() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is ApplicationLoader)
        // The launch intent comes from the manifest's launcher entry, so the test follows whatever
        // activity that entry names.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup takes the activity through its start-up lifecycle, and use closes the controller
        // when the block ends.
        Robolectric.buildActivity(activityClass, launch).setup().use { controller ->
            val activity = controller.get()
            assertNotNull(activity.findViewById<View>(R.id.activityContainer))
            val root = activity.window.decorView
            printViews(root, "")
            // The bitmap takes the decor view's laid-out size, so the view must be laid out with a
            // non-zero width and height.
            val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(screen))
            // The path is relative to the working directory, and its target folder must already
            // exist for the stream to open.
            File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun printViews(view: View, indent: String) {
        // Only positive ids are looked up. An id with no resource entry name throws, which
        // runCatching turns into no name.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // A line reads as indent, class name, then " #id" and the quoted text when present, such
        // as `  TextView #title "Settings"`.
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        // Each level of children adds two spaces of indent.
        if (view is ViewGroup) (0 until view.childCount).forEach { printViews(view.getChildAt(it), "$indent  ") }
    }
}
