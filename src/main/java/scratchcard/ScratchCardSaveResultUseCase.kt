/*
 * Hands a game result to the repository for storage and returns whatever its save call returns.
 */
package scratchcard

import scratchcardmodels.ScratchCardGameResult
import scratchcarddata.ScratchCardRepository

class ScratchCardSaveResultUseCase(private val repository: ScratchCardRepository) {

    operator fun invoke(gameResult: ScratchCardGameResult) = repository.saveGameResult(gameResult)
}
