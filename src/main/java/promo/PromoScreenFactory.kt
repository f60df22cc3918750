package promo

/** The promo screens; the games navigator holds it for its section. */
class PromoScreenFactory
