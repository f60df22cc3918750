/*
 * invoke makes FeedKind(live) read like a constructor: true gives LIVE, false gives LINE.
 */
package org.melvorix.betting.core.zip.domain.model

/** Live events, or the line of events still to come. */
enum class FeedKind {
    LIVE, LINE;

    companion object {
        operator fun invoke(live: Boolean): FeedKind = if (live) LIVE else LINE
    }
}
