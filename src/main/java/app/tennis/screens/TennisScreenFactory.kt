package app.tennis.screens

/** The tennis section's screens; the stage screens' components only hand it on. */
interface TennisScreenFactory
