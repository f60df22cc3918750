package eventcore

/** The special-event core module's entry point; the screens that hold it only hand it on. */
interface SpecialEventCoreFeature
