/*
 * Gson model of background media links in small, medium and large sizes, each with a video and a
 * preview.
 */
package app.background

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent keys stay null. The escaped dollar signs appear literally in
 * the JSON names.
 */
data class BackgroundResponse(
    @SerializedName("\$SMALL_VIDEO")
    val smallVideo: String?,
    @SerializedName("\$SMALL_PREVIEW")
    val smallPreview: String?,
    @SerializedName("\$MEDIUM_VIDEO")
    val mediumVideo: String?,
    @SerializedName("\$MEDIUM_PREVIEW")
    val mediumPreview: String?,
    @SerializedName("\$LARGE_VIDEO")
    val largeVideo: String?,
    @SerializedName("\$LARGE_PREVIEW")
    val largePreview: String?
)
