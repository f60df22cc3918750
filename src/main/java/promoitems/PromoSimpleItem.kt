package promoitems

/** A plain promo row. */
data class PromoSimpleItem(val id: Int, val title: String)
