package results

/** The results module's entry point; the screens that hold it only hand it on. */
interface ResultsFeature
