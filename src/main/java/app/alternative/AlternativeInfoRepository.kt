/*
 * Suspending source of alternative info per game id, read by the interactor.
 */
package app.alternative

interface AlternativeInfoRepository {
    suspend fun loadAlternativeInfo(gameId: Long): List<AlternativeInfoModel>
}
