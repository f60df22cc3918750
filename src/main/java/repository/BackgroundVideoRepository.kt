/*
 * Stores background videos for screens. A repository records which video a screen prefix uses and
 * downloads that video and its preview over a streaming Retrofit endpoint into its directory.
 * Preference keys include the directory's name, so instances over different directories keep
 * separate records.
 */
package repository

import android.content.SharedPreferences
import java.io.File
import network.ServiceGenerator
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface BackgroundVideoRepository {
    /** Remembers which video the screen [prefix] shows. */
    fun handleVideoUrn(prefix: String, urn: String)

    /** Downloads the video file of the screen [prefix]. */
    fun handleVideoUrnFile(prefix: String, urn: String)

    /** Downloads the preview image of the screen [prefix]. */
    fun handlePreviewUrn(prefix: String, urn: String)
}

interface BackgroundFilesApi {
    @Streaming
    @GET("BackgroundVideo/File")
    fun download(@Query("name") name: String): Call<ResponseBody>
}

/**
 * Keeps the background videos in [directory] and their addresses in [preferences]; one instance
 * for the videos in use ("start") and one for the pending update. Calls block: run them off the
 * main thread.
 */
class BackgroundVideoRepositoryImpl(
    serviceGenerator: ServiceGenerator,
    private val directory: File,
    private val preferences: SharedPreferences,
) : BackgroundVideoRepository {
    private val api = serviceGenerator.getService(BackgroundFilesApi::class)

    override fun handleVideoUrn(prefix: String, urn: String) {
        // Example: directory start and prefix main give the key start_main_video. apply() updates
        // memory at once and writes to disk later.
        preferences.edit().putString("${directory.name}_${prefix}_video", urn).apply()
    }

    override fun handleVideoUrnFile(prefix: String, urn: String) = download(urn, File(directory, "${prefix}_video"))

    override fun handlePreviewUrn(prefix: String, urn: String) = download(urn, File(directory, "${prefix}_preview"))

    private fun download(urn: String, target: File) {
        // execute() blocks the calling thread. @Streaming lets the body be read as it arrives
        // instead of being loaded whole into memory.
        val response = api.download(urn).execute()
        // Retrofit gives no body for a non-2xx answer, so such a reply fails here with its HTTP
        // code; transport errors throw from execute() itself.
        val body = response.body() ?: throw IllegalStateException("Download of $urn failed: ${response.code()}")
        directory.mkdirs()
        body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
    }
}
