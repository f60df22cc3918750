package search

/** The search screens; the promo code navigator holds it. */
class SearchScreenFactory
