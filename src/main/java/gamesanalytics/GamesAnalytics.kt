package gamesanalytics

/** The games analytics, as the betting-markets component is handed them; the screen only hands them on. */
interface GamesAnalytics
