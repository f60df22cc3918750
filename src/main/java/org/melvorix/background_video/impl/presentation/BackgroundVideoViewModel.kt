/*
 * Runs the background-video download for one prefix. It fetches the rules, maps them onto sizes,
 * picks one size by screen width, and emits an event to download, update or cancel. downloadVideo
 * and updateVideo run the URN, file and preview use cases in that order and then emit Close. Every
 * job goes through the private launch wrapper on the IO scope, so any failure becomes a Cancel
 * event. Events pass through an unlimited channel read as a flow, and clear() cancels all work.
 */
package org.melvorix.background_video.impl.presentation

import app.background.BackgroundResponse
import app.background.BackgroundVideoRulesDataResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.EncryptedPreviewUrn
import model.EncryptedVideoUrn
import org.melvorix.background_video.impl.domain.usecases.BackgroundVideoFileUseCase
import org.melvorix.background_video.impl.domain.usecases.BackgroundVideoPreviewUseCase
import org.melvorix.background_video.impl.domain.usecases.BackgroundVideoUrnUseCase
import params.DownloadBackgroundServiceParams
import retrofit2.http.GET
import retrofit2.http.Query

interface BackgroundVideoApi {
    /**
     * The rules come back as key/value data plus an error field, both read in startDownload.
     */
    @GET("BackgroundVideo/GetRules")
    suspend fun getRules(@Query("prefix") prefix: String): BackgroundVideoRulesDataResponse
}

/** What the service does next. */
sealed interface BackgroundVideoEvent {
    data object Empty : BackgroundVideoEvent
    data object Close : BackgroundVideoEvent
    data object Cancel : BackgroundVideoEvent
    data class Download(val videoUrn: String, val previewUrn: String, val prefix: String) : BackgroundVideoEvent
    data class Update(val videoUrn: String, val previewUrn: String, val prefix: String) : BackgroundVideoEvent
}

/**
 * Reads the background-video rules of a screen, picks the video and preview for the screen's
 * width, and downloads them as the first videos or as an update; then the service closes.
 */
class BackgroundVideoViewModel(
    private val api: BackgroundVideoApi,
    private val urnUseCase: BackgroundVideoUrnUseCase,
    private val fileUseCase: BackgroundVideoFileUseCase,
    private val previewUseCase: BackgroundVideoPreviewUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * UNLIMITED means send never waits. receiveAsFlow hands each event to one collector, once.
     */
    private val events = Channel<BackgroundVideoEvent>(Channel.UNLIMITED)

    fun events(): Flow<BackgroundVideoEvent> = events.receiveAsFlow()

    fun startDownload(params: DownloadBackgroundServiceParams, screenWidth: Int) = launch {
        val rules = api.getRules(params.prefix)
        // Entries with a null key are dropped, and when a key repeats the last value wins.
        val values = rules.data.orEmpty().filter { it.key != null }.associate { it.key!! to it.value }
        // A server error or a lack of usable entries ends the job with Cancel before any parsing.
        if (rules.error != null || values.isEmpty()) {
            events.send(BackgroundVideoEvent.Cancel)
            return@launch
        }
        // The map is rebuilt as a JSON object and read back as BackgroundResponse, so each rule
        // key fills the field Gson maps to that name.
        val sizes = Gson().run { fromJson(toJsonTree(values), BackgroundResponse::class.java) }
        // Widths are checked from largest down: 2400 takes large, 1440 medium and 1080 small.
        val (video, preview) = when {
            screenWidth >= LARGE_WIDTH -> sizes.largeVideo to sizes.largePreview
            screenWidth >= MEDIUM_WIDTH -> sizes.mediumVideo to sizes.mediumPreview
            else -> sizes.smallVideo to sizes.smallPreview
        }
        events.send(
            when {
                // A missing video or preview for the chosen size cancels, whatever the update flag
                // says.
                video == null || preview == null -> BackgroundVideoEvent.Cancel
                params.update -> BackgroundVideoEvent.Update(video, preview, params.prefix)
                else -> BackgroundVideoEvent.Download(video, preview, params.prefix)
            }
        )
    }

    /**
     * The steps run in sequence. If one throws, the later ones are skipped and Cancel is sent
     * instead of Close.
     */
    fun downloadVideo(videoUrn: String, screenWidth: Int, previewUrn: String, prefix: String) = launch {
        urnUseCase.handleVideoUrn(prefix, EncryptedVideoUrn.Start(videoUrn))
        fileUseCase.handleVideoUrnFile(prefix, EncryptedVideoUrn.Start(videoUrn))
        previewUseCase.handlePreviewUrn(prefix, EncryptedPreviewUrn.Start(previewUrn))
        events.send(BackgroundVideoEvent.Close)
    }

    /**
     * Runs the same steps as downloadVideo, with Update URNs instead of Start.
     */
    fun updateVideo(videoUrn: String, screenWidth: Int, previewUrn: String, prefix: String) = launch {
        urnUseCase.handleVideoUrn(prefix, EncryptedVideoUrn.Update(videoUrn))
        fileUseCase.handleVideoUrnFile(prefix, EncryptedVideoUrn.Update(videoUrn))
        previewUseCase.handlePreviewUrn(prefix, EncryptedPreviewUrn.Update(previewUrn))
        events.send(BackgroundVideoEvent.Close)
    }

    private fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch {
        // Any exception from the block becomes a Cancel event instead of reaching the scope.
        runCatching { block() }.onFailure { events.send(BackgroundVideoEvent.Cancel) }
    }

    /**
     * Once the scope's job is cancelled, running jobs stop and later launch calls do not run their
     * blocks.
     */
    fun clear() = scope.cancel()

    companion object {
        // Widths of 1200 through 1999 pick medium, and 2000 or more pick large.
        const val MEDIUM_WIDTH = 1200
        const val LARGE_WIDTH = 2000
    }
}
