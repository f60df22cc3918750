package appsettings

/** The application's stored settings. Components only hand it on. */
class ApplicationSettingsDataSource
