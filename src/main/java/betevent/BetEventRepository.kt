package betevent

/** The bet events of the coupon, as the search component is handed it; it calls none of its members. */
interface BetEventRepository
