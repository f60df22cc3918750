/*
 * One key/value rule entry; either part stays null when absent from the JSON.
 */
package app.background

import com.google.gson.annotations.SerializedName

data class BackgroundVideoRulesResponse(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
