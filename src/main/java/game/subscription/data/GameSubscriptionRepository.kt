/*
 * Reads and saves a game's push subscriptions on the server and turns the period-and-event tree of
 * each answer into GameSubscriptionSettings. get fetches the tree for a game and sport. save sends
 * only the enabled events as period and event id pairs, then maps the server's answer back, so the
 * caller gets the state the server returned. isLive is never sent; it is carried from the caller
 * into each result.
 */
package game.subscription.data

import game.subscription.settings.EventSubscriptionSettings
import game.subscription.settings.GameSubscriptionSettings
import game.subscription.settings.PeriodSubscriptionSettings
import game.subscription.settings.SubscriptionEvent
import game.subscription.settings.SubscriptionPeriod
import network.ServiceGenerator
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server's event, whose enabled flag becomes the event's setting.
 */
class EventResponse(val eventId: Long, val name: String, val enabled: Boolean)

class PeriodResponse(val periodId: Long, val name: String, val events: List<EventResponse>)

class GameSubscriptionResponse(val gameId: Long, val periods: List<PeriodResponse>)

class FollowedEvent(val periodId: Long, val eventId: Long)

class SaveSubscriptionRequest(val gameId: Long, val sportId: Long, val followed: List<FollowedEvent>)

interface GameSubscriptionService {
    @GET("subscriptions/game")
    suspend fun get(@Query("gameId") gameId: Long, @Query("sportId") sportId: Long): GameSubscriptionResponse

    @POST("subscriptions/game")
    suspend fun save(@Body request: SaveSubscriptionRequest): GameSubscriptionResponse
}

/** The push subscriptions of one game on the server. */
class GameSubscriptionRepository(serviceGenerator: ServiceGenerator) {
    /**
     * The service is created on first use, not when the repository is built.
     */
    private val service by lazy { serviceGenerator.getService(GameSubscriptionService::class) }

    suspend fun get(gameId: Long, sportId: Long, isLive: Boolean): GameSubscriptionSettings = service.get(gameId, sportId).toSettings(isLive)

    suspend fun save(settings: GameSubscriptionSettings, sportId: Long): GameSubscriptionSettings {
        // Flattens the settings into one FollowedEvent per enabled event. E.g. period 1 with
        // events 10 (on) and 11 (off), plus period 2 with event 20 (on), gives (1,10) and (2,20).
        // Disabled events and periods with none enabled add nothing.
        val followed = settings.periodsSettings.flatMap { period ->
            period.eventsSettings.filter { it.isEnabled }.map { FollowedEvent(period.period.periodId, it.event.eventId) }
        }
        // gameConstId is sent as the game id, and the isLiveGame of the settings passed in is kept
        // on the result.
        return service.save(SaveSubscriptionRequest(settings.gameConstId, sportId, followed)).toSettings(settings.isLiveGame)
    }

    /**
     * Keeps the server's order of periods and events, and passes each event's enabled flag into
     * its EventSubscriptionSettings.
     */
    private fun GameSubscriptionResponse.toSettings(isLive: Boolean) = GameSubscriptionSettings(
        gameConstId = gameId,
        isLiveGame = isLive,
        periodsSettings = periods.map { period ->
            PeriodSubscriptionSettings(
                SubscriptionPeriod(period.periodId, period.name),
                period.events.map { EventSubscriptionSettings(SubscriptionEvent(it.eventId, it.name), it.enabled) },
            )
        },
    )
}
