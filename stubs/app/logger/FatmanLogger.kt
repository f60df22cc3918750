// Stand-in for the Fatman analytics SDK: keeps the events logged (screen, event id, params) in order.
package logger

import params.FatmanParam

class FatmanLogger {
    class Event(val screenName: String, val eventId: Long, val params: List<FatmanParam>)

    val events = mutableListOf<Event>()

    fun log(screenName: String, eventId: Long, params: List<FatmanParam>) {
        events += Event(screenName, eventId, params)
    }
}
