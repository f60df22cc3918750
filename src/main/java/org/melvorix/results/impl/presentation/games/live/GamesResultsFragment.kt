/*
 * Lists finished cyber games as text rows added under the layout's root. newInstance stores the
 * sport ids, sub-sport id and cyber type in the arguments. onViewCreated reads them, asks the
 * statistic module's results repository for the games, and turns each one into a row whose click
 * opens that game's details.
 */
package org.melvorix.results.impl.presentation.games.live

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.platform.app.ApplicationLoader

/** The finished games of a cyber sub-sport, newest first. */
class GamesResultsFragment : Fragment(R.layout.fragment_games_results) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = GamesLiveResultsBinder(view)
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        binding.root.addView(list)
        val args = requireArguments()
        val module = (requireContext().applicationContext as ApplicationLoader).appComponent.cyberStatistic
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed and no rows reach a dead layout.
        viewLifecycleOwner.lifecycleScope.launch {
            val subSportId = args.getLong(ARG_SUB_SPORT)
            // A finished game's row opens its statistic; the error row opens nothing.
            val rows: List<Pair<String, (() -> Unit)?>> = runCatching {
                // A missing sports array or a failed request both end in the single error row, and
                // an empty result adds no rows. An example row is "Alpha 2:1 Beta  (Cup)".
                module.results.getResults(args.getLongArray(ARG_SPORTS)!!.toList(), subSportId, args.getInt(ARG_TYPE)).map { game ->
                    "${game.teamOne} ${game.scoreOne}:${game.scoreTwo} ${game.teamTwo}  (${game.champName})" to
                        { module.sportActionsListener.onGameDetailsClick(game.id.toString(), subSportId) }
                }
            }.getOrElse { listOf(getString(R.string.data_retrieval_error) to null) }
            rows.forEach { (row, open) ->
                list.addView(TextView(requireContext()).apply { text = row; setPadding(0, 8, 0, 8); open?.let { setOnClickListener { it() } } })
            }
        }
    }

    companion object {
        private const val ARG_SPORTS = "sportIds"
        private const val ARG_SUB_SPORT = "subSportId"
        private const val ARG_TYPE = "cyberType"

        fun newInstance(sportIds: List<Long>, subSportId: Long, cyberType: Int) = GamesResultsFragment().apply {
            arguments = bundleOf(ARG_SPORTS to sportIds.toLongArray(), ARG_SUB_SPORT to subSportId, ARG_TYPE to cyberType)
        }
    }
}
