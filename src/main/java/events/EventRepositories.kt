/*
 * Loads the line's bet types and market groups from the line feed. Each repository keeps its first
 * successful answer in memory, so its later calls make no request.
 */
package events

import eventgroup.EventGroup
import network.ServiceGenerator
import retrofit2.http.GET

/** A bet type of the line: its market group, name template, order and whether it is a bonus market. */
data class EventModel(val id: Long, val groupId: Long, val name: String, val sort: Int, val isBonus: Boolean)

interface EventsApi {
    @GET("LineFeed/GetEvents")
    suspend fun getEvents(): List<EventModel>

    @GET("LineFeed/GetEventGroups")
    suspend fun getEventGroups(): List<EventGroup>
}

/** The line's bet types, loaded once from the server. */
class EventRepository(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(EventsApi::class)
    /**
     * Null until the first successful load and never cleared, so the list lasts as long as the
     * repository.
     */
    private var events: List<EventModel>? = null

    /**
     * The first call fetches and stores the list, and later calls return the stored one. A failed
     * request stores nothing, so the next call tries again.
     */
    suspend fun getEvents(): List<EventModel> = events ?: api.getEvents().also { events = it }
}

/** The line's market groups in their order, loaded once from the server. */
class EventGroupRepository(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(EventsApi::class)
    private var groups: List<EventGroup>? = null

    /**
     * Caches in the same way as EventRepository.getEvents, with its own stored list.
     */
    suspend fun getEventGroups(): List<EventGroup> = groups ?: api.getEventGroups().also { groups = it }
}
