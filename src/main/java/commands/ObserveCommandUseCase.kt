package commands

/** The app-wide commands (e.g. to leave a screen) that a screen can follow. The settings screens only hand it on. */
class ObserveCommandUseCase
