package betsettings

/** The stored bet settings, as the betting-markets component is handed them; the screen only hands them on. */
interface BetSettingsRepository
