package headertag

/** The tag of a tab of a section header, which a top screen action opens. */
data class TabHeaderTag(val tag: String)
