package feed

/** The feed section, as the search and betting-markets components are handed it; they call none of its members. */
class FeedFeature
