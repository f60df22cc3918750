package tracking

/** The tracked coefficients kept on the device; the screens that hold it only hand it on. */
interface CacheTrackRepository
