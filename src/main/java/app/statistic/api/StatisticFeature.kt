package app.statistic.api

/** The general statistic module's entry point; the stage screens' components only hand it on. */
interface StatisticFeature
