/*
 * Maps a feed kind to the top-screen source: LIVE gives CYBER_TOP_LIVE, and every other kind gives
 * CYBER_TOP_LINE.
 */
package feed

import org.melvorix.betting.core.zip.domain.model.FeedKind

/** Where a game on a top screen comes from, for its analytics and its game screen. */
enum class FeedSource { CYBER_TOP_LIVE, CYBER_TOP_LINE }

fun getFeedSource(feedKind: FeedKind): FeedSource =
    if (feedKind == FeedKind.LIVE) FeedSource.CYBER_TOP_LIVE else FeedSource.CYBER_TOP_LINE
