package coefview

/** The coefficient view settings, as the betting-markets component is handed them; the screen only hands them on. */
interface CoefViewPrefsRepositoryProvider
