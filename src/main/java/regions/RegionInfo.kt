package regions

/** A region of a country, or a city of a region. */
data class RegionInfo(val id: Int, val name: String)
