package dravenor

/** The bet history screens; the games navigator holds it for its section. */
class DraveNorScreenFactory
