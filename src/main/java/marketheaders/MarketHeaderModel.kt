package marketheaders

/** A market's header on the markets screen: its group and whether its bets are shown. */
data class MarketHeaderModel(val gameId: Long, val groupId: Long, val name: String, val expanded: Boolean)
