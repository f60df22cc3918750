package app.teamstatistic.api

/** The team statistic module's entry point; the stage screens' components only hand it on. */
interface TeamStatisticFeature
