package listitems

/** An item of a top screen's list. */
interface ContentItem
