/*
 * Forwards a game id to the repository and returns its alternative info list unchanged.
 */
package app.alternative

class AlternativeInfoInteractor(private val alternativeInfoRepository: AlternativeInfoRepository) {

    suspend fun loadAlternativeInfo(gameId: Long): List<AlternativeInfoModel> {
        return alternativeInfoRepository.loadAlternativeInfo(gameId)
    }
}
