package relatedgames

/** The related games section, as the betting-markets component is handed it; the screen only hands it on. */
interface RelatedGamesFeature
