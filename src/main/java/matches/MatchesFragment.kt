/*
 * Reads the game id, title and live flag from its arguments and loads the game's alternative info
 * as MatchItem rows, keeping the shown list in a field that both the load and the favourite toggle
 * write. A row click opens the game screen on the router the tab bar router gives; a favourite
 * click asks the favourites repository to change the game, then rewrites only that row. screen()
 * writes the arguments that onViewCreated reads, so both must use the same keys.
 */
package matches

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorites.FavoriteChangeResult
import com.github.terrakok.cicerone.androidx.FragmentScreen
import gamescreen.GameScreenGeneralFactory
import gamescreenparams.GameScreenGeneralParams
import kotlinx.coroutines.launch
import matches.adapter.MatchesAdapter
import matches.model.MatchItem
import org.melvorix.client1.R
import org.platform.app.ApplicationLoader
import snackbar.SnackbarMessageType
import snackbar.SnackbarModel

/**
 * A match's screen: the games of its championship, each opening its game screen, with a favourite toggle saved on the server;
 * a failed load shows the error handler's message in place of the title, a failed favourite in a snackbar.
 */
class MatchesFragment : Fragment(R.layout.fragment_matches) {
    /**
     * Empty until the load succeeds, so a favourite change made before then rewrites no row.
     */
    private var matches = emptyList<MatchItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val app = ApplicationLoader.instance().appComponent
        val args = requireArguments()
        val title = view.requireViewById<TextView>(R.id.matchesTitle).apply { text = args.getString(ARG_NAME) }
        // lateinit lets the favourite callback use the adapter it is itself passed to.
        lateinit var adapter: MatchesAdapter
        adapter = MatchesAdapter(
            { gameId, sportId, _, live, _ ->
                app.navBarRouter.getRouter().navigateTo(GameScreenGeneralFactory().createScreen(GameScreenGeneralParams(gameId, sportId, live)))
            },
            { gameId, _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    val change = runCatching { app.promoCasino.favoritesRepository.changeFavorite(gameId) }.getOrElse { error ->
                        app.errorHandler.handleError(error) { _, message -> app.snackbarManager.show(SnackbarModel(SnackbarMessageType.Error, message), this@MatchesFragment) }
                        // Leaving the coroutine skips the row update, so the old mark stays.
                        return@launch
                    }
                    // The mark follows the server's result, not the tapped state: Added sets it,
                    // any other result clears it.
                    matches = matches.map { if (it.gameId == gameId) it.copy(favorite = change is FavoriteChangeResult.Added) else it }
                    adapter.update(matches)
                }
            },
            R.drawable.ic_favorite,
        )
        view.requireViewById<RecyclerView>(R.id.matchesList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        val live = args.getBoolean(ARG_LIVE)
        // The load runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // A failed favourites fetch (no session) marks no favourites; only a failed load shows the error.
                val favorites = runCatching { app.promoCasino.favoritesRepository.favorites() }.getOrDefault(emptySet())
                // Each loaded game becomes a row, with its championship id in constId and its mark
                // set when its id is among the favourites.
                app.promoCasino.alternativeInfoInteractor.loadAlternativeInfo(args.getLong(ARG_GAME)).map {
                    MatchItem(it.gameId, it.sport, it.champId, it.champName, it.firstTeamName, it.secondTeamName, it.gameScore, live, it.isFinished, it.gameId in favorites)
                }
            }.onSuccess {
                matches = it
                adapter.update(matches)
            }.onFailure { error -> app.errorHandler.handleError(error) { _, message -> title.text = message } }
        }
    }

    companion object {
        private const val ARG_GAME = "gameId"
        private const val ARG_NAME = "matchName"
        private const val ARG_LIVE = "isLive"

        /**
         * The key joins game, const, sport and live, so matches differing in any of them get their
         * own screen key; constId and sportId go into the key only.
         */
        fun screen(gameId: Long, constId: Long, sportId: Long, matchName: String, isLive: Boolean) =
            FragmentScreen("Match/$gameId/$constId/$sportId/$isLive") {
                MatchesFragment().apply { arguments = bundleOf(ARG_GAME to gameId, ARG_NAME to matchName, ARG_LIVE to isLive) }
            }
    }
}
