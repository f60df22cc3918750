package marketsdata

/** The bet events of the coupon, as the betting-markets component is handed them; the screen only hands them on. */
interface BetEventRepository
