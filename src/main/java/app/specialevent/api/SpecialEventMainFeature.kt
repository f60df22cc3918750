package app.specialevent.api

/** The special-event module's entry point; the screens that hold it only hand it on. */
interface SpecialEventMainFeature
