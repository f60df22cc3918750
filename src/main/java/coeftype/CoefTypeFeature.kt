package coeftype

/** The coefficient-type module's entry point; the screens that hold it only hand it on. */
interface CoefTypeFeature
