package app.wintergames.api

/** The winter games section's entry point; the stage screens' components only hand it on. */
interface WinterGamesFeature
