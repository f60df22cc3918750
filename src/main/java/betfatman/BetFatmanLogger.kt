package betfatman

/** The betting analytics logger, as the betting-markets component is handed it; the screen only hands it on. */
interface BetFatmanLogger
