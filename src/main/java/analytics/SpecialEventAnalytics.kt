package analytics

/** The special-event screens' analytics, as the search component is handed it; it calls none of its members. */
interface SpecialEventAnalytics
