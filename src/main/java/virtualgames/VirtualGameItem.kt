package virtualgames

/** A virtual game tile of the top screen. */
data class VirtualGameItem(val id: Long, val name: String, val image: String)
