package cyber

/** The cyber section analytics, as the betting-markets component is handed them; the screen only hands them on. */
interface CyberAnalyticsRepository
