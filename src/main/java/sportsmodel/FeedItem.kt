package sportsmodel

/** A sport, or a sub-sport of a sport, as the feed lists it. */
data class FeedItem(val id: Long, val name: String)
