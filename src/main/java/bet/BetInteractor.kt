package bet

/** The placing of bets, as the betting-markets component is handed it; the screen only hands it on. */
interface BetInteractor
