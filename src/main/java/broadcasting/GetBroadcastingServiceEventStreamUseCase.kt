/*
 * Shares one stream of broadcasting service events: producers emit into the shared flow, and the
 * use case hands it out read-only.
 */
package broadcasting

import broadcastingevents.BroadcastingServiceEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The events the game broadcasting service sends to the app. */
class BroadcastingServiceEvents {
    /**
     * With no replay, events sent while nobody collects are lost; eight buffer slots let emitters
     * get ahead of slow collectors.
     */
    val events = MutableSharedFlow<BroadcastingServiceEvent>(extraBufferCapacity = 8)
}

class GetBroadcastingServiceEventStreamUseCase(private val events: BroadcastingServiceEvents) {
    operator fun invoke(): Flow<BroadcastingServiceEvent> = events.events
}
