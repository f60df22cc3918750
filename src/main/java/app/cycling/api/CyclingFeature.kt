package app.cycling.api

/** The cycling section's entry point; the stage screens' components only hand it on. */
interface CyclingFeature
