package additional

/** An extra promo offer, shown in the horizontal row. */
data class PromoAdditionalItem(val id: Int, val title: String)
