package markers

/** The game markers parser, as the betting-markets component is handed it; the screen only hands it on. */
interface MarkerParser
