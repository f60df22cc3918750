package marketsdata

/** The markets screens' shared state, as the betting-markets component is handed it; the screen only hands it on. */
interface BettingMarketsStateRepository
