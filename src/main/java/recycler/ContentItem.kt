package recycler

/** An item of a list screen. */
interface ContentItem
