package coupon

/** The coupon section, as the betting-markets component is handed it; the screen only hands it on. */
interface CouponFeature
