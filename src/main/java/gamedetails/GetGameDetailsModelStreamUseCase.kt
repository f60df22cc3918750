package gamedetails

/** The game details stream, as the betting-markets component is handed it; the screen only hands it on. */
interface GetGameDetailsModelStreamUseCase
