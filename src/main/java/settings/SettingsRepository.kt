package settings

/** The app's local settings. The settings screens only hand it on. */
class SettingsRepository
