package payout

/** The possible payout calculation, as the betting-markets component is handed it; the screen only hands it on. */
interface CalculatePossiblePayoutUseCase
