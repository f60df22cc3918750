/*
 * Builds the screen's text from module.rating: it reads the game's selectors, requests page 0 with
 * them, then reads the statistic to print.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.presentation

import androidx.core.os.bundleOf
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment

/** A game's rating: the selectors offered, then the first page of players under the saved selection. */
class RatingStatisticFragment : CyberScreenFragment() {

    /**
     * An absent or empty title argument falls back to the generic rating string.
     */
    override fun title() = requireArguments().getString(ARG_TITLE).orEmpty().ifEmpty { getString(R.string.cyber_rating) }

    override suspend fun load(): List<String> = with(module.rating) {
        val gameId = requireArguments().getString(ARG_GAME).orEmpty()
        val selectors = getSelectorsModel.getSelectorsModel(gameId)
        // Its return value is unused; the rows printed come from getRatingStatistic, which is
        // called after it.
        getSelectorsPage(gameId, 0, selectors, PAGE_SIZE)
        val rating = getRatingStatistic()
        // Each selector type becomes one line, e.g. "sort: rating (12), kills (3)", and a null
        // selection adds none. The header follows, joined by two spaces, then one line per entry
        // with its name before its values.
        selectors?.selectors.orEmpty().map { (type, options) -> "$type: " + options.joinToString { "${it.name} (${it.count})" } } +
            rating.header.joinToString("  ") +
            rating.entries.map { entry -> (listOf(entry.name) + entry.values).joinToString("  ") }
    }

    companion object {
        private const val ARG_GAME = "gameId"
        private const val ARG_TITLE = "title"
        private const val PAGE_SIZE = 20

        fun newInstance(sportId: Long, gameId: String, title: String) =
            RatingStatisticFragment().apply { arguments = bundleOf(ARG_GAME to gameId, ARG_TITLE to title) }
    }
}
