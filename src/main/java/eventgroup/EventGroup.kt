package eventgroup

/** A market group of the line: its id, name and status. */
data class EventGroup(val id: Long, val name: String, val status: Long)
