package dayexpress

/** The day express screens; the games navigator holds it for its section. */
class DayExpressScreenFactory
