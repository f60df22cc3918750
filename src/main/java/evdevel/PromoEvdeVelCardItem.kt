package evdevel

/** The bonus-games card of the promo list. */
data class PromoEvdeVelCardItem(val id: Int, val title: String)
