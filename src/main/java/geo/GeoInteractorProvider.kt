package geo

/** The location lookup, as the betting-markets component is handed it; the screen only hands it on. */
interface GeoInteractorProvider
