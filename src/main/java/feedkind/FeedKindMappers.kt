/*
 * Converts a feed kind to a championship feed type, where only LIVE maps to LIVE. It also gives a
 * retry tag from the lowercased name, e.g. LIVE gives "cyber_top_live".
 */
package feedkind

import org.melvorix.betting.core.zip.domain.model.FeedKind

/** The feed that a championship item belongs to. */
enum class ChampFeedType { LIVE, LINE }

/**
 * Any kind other than LIVE maps to LINE.
 */
fun FeedKind.toChampFeedType(): ChampFeedType = if (this == FeedKind.LIVE) ChampFeedType.LIVE else ChampFeedType.LINE

/** The tag under which a load of this feed kind is retried. */
fun FeedKind.toRetryTag(): String = "cyber_top_${name.lowercase()}"
