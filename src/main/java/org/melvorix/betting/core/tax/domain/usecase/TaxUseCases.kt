/*
 * Thin use cases over TaxRepository: the held tax status, whether tax requests are allowed, and a
 * stream that always reports initialized.
 */
package org.melvorix.betting.core.tax.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import tax.TaxRepository
import taxstatus.TaxStatusModel

class GetTaxStatusModelUseCase(private val taxRepository: TaxRepository) {
    operator fun invoke(): TaxStatusModel = taxRepository.getTaxStatus()
}

class IsTaxAllowedUseCase(private val taxRepository: TaxRepository) {
    /**
     * The same check TaxStatusWorker makes before fetching.
     */
    operator fun invoke(): Boolean = taxRepository.isTaxRequestAllowed()
}

/** The tax status is held in memory from the start (no tax until one is saved), so it is always initialized. */
class GetTaxStatusInitializedStreamUseCase {
    /**
     * Emits true once and completes.
     */
    operator fun invoke(): Flow<Boolean> = flowOf(true)
}
