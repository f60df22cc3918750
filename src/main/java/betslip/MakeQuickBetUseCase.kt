package betslip

/** The quick bet, as the betting-markets component is handed it; the screen only hands it on. */
interface MakeQuickBetUseCase
