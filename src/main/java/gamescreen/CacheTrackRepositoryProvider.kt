package gamescreen

/** The tracked games cache, as the betting-markets component is handed it; the screen only hands it on. */
interface CacheTrackRepositoryProvider
