package games.bet.data

import betgame.BetResult
import betgame.GameResult
import com.melvorix.onexuser.domain.managers.TokenRefresher
import games.bet.GameRepository
import network.ApiResponse
import network.ServiceGenerator
import org.melvorix.games_section.api.models.GameBonus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

data class BetGameRequest(val userChoice: List<Int>, val accountId: Long, val betSum: Double, val bonusId: Long)

interface BetGameApi {
    @GET("Games/Main/BetGame/GetCoef")
    suspend fun getCoefficients(): ApiResponse<List<List<Double>>>

    @POST("Games/Main/BetGame/MakeBetGame")
    suspend fun makeBet(@Header("Authorization") token: String, @Body request: BetGameRequest): ApiResponse<BetResult>
}

/** A bet mini-game on the games server (pick numbers of a die); the last round is kept for the screen. */
class GameRepositoryImpl(serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) : GameRepository {
    private val api = serviceGenerator.getService(BetGameApi::class)
    private var gameResult = GameResult.EMPTY

    override suspend fun loadCoefficients(): List<List<Double>> = api.getCoefficients().extractValue()

    override suspend fun placeBet(userChoice: List<Int>, activeWalletId: Long, betSum: Double, gameBonus: GameBonus): BetResult =
        tokenRefresher.withToken { api.makeBet(it, BetGameRequest(userChoice, activeWalletId, betSum, gameBonus.bonusId)).extractValue() }
            .also { handleGameResult(it.gameResult) }

    override fun getGameResult(): GameResult = gameResult

    override fun handleGameResult(gameResult: GameResult) {
        this.gameResult = gameResult
    }
}
