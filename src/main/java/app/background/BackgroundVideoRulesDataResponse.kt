/*
 * Gson wrapper for video rule entries that reads the error from either "Error" or "error".
 */
package app.background

import com.google.gson.annotations.SerializedName

data class BackgroundVideoRulesDataResponse(
    @SerializedName("Error", alternate = ["error"])
    val error: String?,
    @SerializedName("data")
    val data: List<BackgroundVideoRulesResponse>?
)
