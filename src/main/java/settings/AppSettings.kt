package settings

/** The app's settings holder handed to screens. */
class AppSettings
