package fatman

/** The Fatman analytics module's entry point; the screens that hold it only hand it on. */
interface FatmanFeature
