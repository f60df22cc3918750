/*
 * Hands the reset of scratch-card state to the repository.
 */
package scratchcard

import scratchcarddata.ScratchCardRepository

class ScratchCardResetUseCase(private val repository: ScratchCardRepository) {

    operator fun invoke() = repository.reset()
}
