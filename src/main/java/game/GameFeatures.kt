package game

/** The game-card module's entry point; the screens that hold it only hand it on. */
interface GameCardFeature

/** The game-event module's entry point; the screens that hold it only hand it on. */
interface GameEventFeature
