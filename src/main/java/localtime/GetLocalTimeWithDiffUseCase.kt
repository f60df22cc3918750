package localtime

/** The local time with the server's difference, as the betting-markets component is handed it; the screen only hands it on. */
interface GetLocalTimeWithDiffUseCase
