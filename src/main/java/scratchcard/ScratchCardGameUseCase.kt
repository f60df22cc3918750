/*
 * Returns the scratch-card game result straight from the repository and adds no logic.
 */
package scratchcard

import scratchcardmodels.ScratchCardGameResult
import scratchcarddata.ScratchCardRepository

class ScratchCardGameUseCase(private val repository: ScratchCardRepository) {

    operator fun invoke() : ScratchCardGameResult {
        return repository.getGameResult()
    }
}
