package style

/** The app's visual style. The settings screens only hand it on. */
class StyleManager
