package app.stadium.api

/** The stadium section's entry point; the stage screens' components only hand it on. */
interface StadiumFeature
