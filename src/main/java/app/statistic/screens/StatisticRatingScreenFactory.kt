package app.statistic.screens

/** The general statistic's rating screens; the stage screens' components only hand it on. */
interface StatisticRatingScreenFactory
