package marketssettings

/** The markets settings section, as the betting-markets component is handed it; the screen only hands it on. */
interface MarketsSettingsFeature
