package gamesfatman

/** The games analytics logger, as the betting-markets component is handed it; the screen only hands it on. */
interface GamesFatmanLogger
