package feed

/** The feed's screens, as the cyber navigator is handed them. */
class FeedScreenFactory
