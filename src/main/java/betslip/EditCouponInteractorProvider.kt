package betslip

/** The coupon editing, as the betting-markets component is handed it; the screen only hands it on. */
interface EditCouponInteractorProvider
