/*
 * Sends a scratch-card bet through a Retrofit API made by ServiceGenerator, with the token from
 * TokenRefresher.withToken as the Authorization header, and unwraps the answer with extractValue.
 * The repository also keeps one result in memory. play returns the server's result without storing
 * it, so callers store it with saveGameResult, and reset puts back the empty result.
 */
package scratchcarddata

import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ApiResponse
import network.ServiceGenerator
import org.melvorix.games_section.api.models.GameBonus
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import scratchcardmodels.ScratchCardGameResult

/**
 * The bonus reaches the request body as two plain fields, its id and its type.
 */
data class ScratchCardRequest(val accountId: Long, val betSum: Double, val bonusId: Long, val bonusType: Int)

interface ScratchCardApi {
    @POST("Games/Main/ScratchCard/MakeBetGame")
    suspend fun play(@Header("Authorization") token: String, @Body request: ScratchCardRequest): ApiResponse<ScratchCardGameResult>
}

/** Plays a card on the games server and keeps the last result for the screen. */
class ScratchCardRepositoryImpl(
    serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
) : ScratchCardRepository {
    private val api = serviceGenerator.getService(ScratchCardApi::class)
    /**
     * This starts as EMPTY, so a read before any save gets the empty result rather than an error.
     */
    private var result = ScratchCardGameResult.EMPTY

    override fun getGameResult(): ScratchCardGameResult = result

    override suspend fun play(accountId: Long, betSum: Double, bonusAccountType: GameBonus): ScratchCardGameResult =
        tokenRefresher.withToken { token ->
            api.play(token, ScratchCardRequest(accountId, betSum, bonusAccountType.bonusId, bonusAccountType.bonusType))
                .extractValue()
        }

    override fun reset() {
        result = ScratchCardGameResult.EMPTY
    }

    override fun saveGameResult(gameResult: ScratchCardGameResult) {
        result = gameResult
    }
}
