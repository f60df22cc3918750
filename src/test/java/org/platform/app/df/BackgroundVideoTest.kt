/*
 * Runs BackgroundVideoService under Robolectric against a local StandInServer. download starts the
 * service with given params, picks out the matching started intent, drives one start command, and
 * waits until the service stops itself. It then returns where the video file should be. The tests
 * check which file variant a tablet gets, that updates go to their own directory, and that a blank
 * prefix writes nothing.
 */
package org.platform.app.df

import android.os.Looper
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.background_video.impl.presentation.BackgroundVideoService
import org.platform.app.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import params.DownloadBackgroundServiceParams
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp-w1280dp")
class BackgroundVideoTest {
    /**
     * One server per test instance, started before and stopped after each test, so every test gets
     * a fresh one.
     */
    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun download(params: DownloadBackgroundServiceParams, dir: String): File {
        val application = RuntimeEnvironment.getApplication()
        BackgroundVideoService.start(application, params)
        // Robolectric only records started services. The loop skips intents from earlier starts
        // until it finds one carrying these exact params.
        var intent = shadowOf(application).nextStartedService
        while (intent.getParcelableExtra<DownloadBackgroundServiceParams>("KEY_DOWNLOAD_BACKGROUND_SERVICE_PARAMS") != params) {
            intent = shadowOf(application).nextStartedService
        }
        // The service is built from that intent and given a single start command, which begins the
        // download.
        val service = Robolectric.buildService(BackgroundVideoService::class.java, intent).create().startCommand(0, 1)
        // The file path is prefix plus "_video" inside the given directory, for example
        // background_video/casino_video.
        val video = File(application.filesDir, "$dir/${params.prefix}_video")
        // The service stops itself when it finishes, so the file is read only after that point.
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        return video
    }

    @Test
    fun tabletsDownloadTheVideoForTheirWidthAndUpdatesApart() {
        val video = download(DownloadBackgroundServiceParams("casino"), "background_video")
        assertEquals("file casino_medium.mp4", video.readText())
        // The preview is saved beside the video as prefix plus "_preview".
        assertEquals("file casino_medium.png", File(video.parentFile, "casino_preview").readText())
        val update = download(DownloadBackgroundServiceParams("casino", update = true), "background_video_update")
        assertEquals("file casino_medium.mp4", update.readText())
    }

    @Test
    fun rulesWithoutVideosCancelTheDownload() {
        // A blank prefix matches no video, so the service stops without creating the file.
        val video = download(DownloadBackgroundServiceParams(" "), "background_video")
        assertFalse(video.exists())
    }
}
