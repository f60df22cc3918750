package specialevents

/** A tournament that the app gives its own section, by its champ id. */
data class SpecialEvent(val id: Int, val title: String)
