/*
 * Holds a response read through Gson, each @SerializedName binding a short JSON key to a named
 * property. Every field but bonusId is nullable, so an absent key leaves that field null.
 */
package xbet.russianroulette.data

import com.google.gson.annotations.SerializedName
import org.melvorix.core.data.LuckyWheelBonus

data class RussianRouletteResponse(
    @SerializedName("AI") val accountId: Long?,
    @SerializedName("AN") val actionNumber: Int?,
    @SerializedName("NB") val balanceNew: Double?,
    @SerializedName("BN") val bonusId: Long,
    @SerializedName("BS") val betSum: Double?,
    @SerializedName("ES") val bulletStates: List<Int>?,
    @SerializedName("GI") val gameId: String?,
    @SerializedName("GS") val gameStatus: Int?,
    @SerializedName("SB") val gameState: Int?,
    @SerializedName("SW") val winSum: Double?,
    @SerializedName("CF") val coefficient: Double?,
    @SerializedName("BNINF") val bonusInfo: LuckyWheelBonus?,
)
