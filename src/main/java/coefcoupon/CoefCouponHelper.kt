package coefcoupon

/** The coupon coefficient helper, as the betting-markets component is handed it; the screen only hands it on. */
interface CoefCouponHelper
