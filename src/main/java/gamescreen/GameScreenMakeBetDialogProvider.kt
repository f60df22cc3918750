package gamescreen

/** The game screen's make-bet dialog provider, as the betting-markets component is handed it; the screen only hands it on. */
interface GameScreenMakeBetDialogProvider
