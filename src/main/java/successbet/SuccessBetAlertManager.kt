package successbet

/** The placed-bet alerts, as the betting-markets component is handed them; the screen only hands them on. */
interface SuccessBetAlertManager
