package games

/** Opens a game from settings when the user may play it. The settings screens only hand it on. */
class StartGameIfPossibleScenario
