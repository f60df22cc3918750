/*
 * Builds the games section's screens in code: a list of games that opens each one, and game
 * screens driven by the games server. GameFragment lays out the title, balance, bet sum and
 * result, plus one button per move from moves(). Each tap stores the typed bet and the bonus in
 * the shared bet state, runs the move, shows its text and then refreshes the balance. Subclasses
 * only supply the moves: the scratch card plays one card, while MoreLess and Apple Fortune chain
 * their moves through the last game state they hold. All services are reached through the
 * ApplicationLoader's app component.
 */
package gamessection

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import games.moreless.api.models.MakeActionRequest
import games.moreless.api.models.MakeBetGameRequest
import games.moreless.api.response.MoreLessResponse
import kotlinx.coroutines.launch
import models.AppleFortuneGameModel
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.ui_common.utils.textRow
import org.platform.app.ApplicationLoader

/**
 * Because this is a getter, the component is looked up on every use and never kept.
 */
private val app get() = ApplicationLoader.instance().appComponent

/** The games section's list: every game of the games server, or those of one category; a tap opens the game. */
class GamesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt gives 0 when the argument is missing, and category 0 means every game.
        val categoryId = requireArguments().getInt(CATEGORY_ID).toLong()
        // The launch is bound to the view's lifecycle, so the fetch is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Fetches the whole catalogue, then keeps the games of the category. E.g. category 3
            // keeps only games whose categoryId is 3, and category 0 keeps them all. The rows are
            // added only after the fetch returns.
            app.bettingGames.gameService.fetchGameItems(ALL_GAMES).filter { categoryId == 0L || it.categoryId == categoryId }.forEach { game ->
                (view as LinearLayout).addView(view.context.textRow(game.name) {
                    // The game's screen comes from GamesSectionScreensFactory by the game's id and
                    // is opened through the nav bar router.
                    app.navBarRouter.getRouter().navigateTo(GamesSectionScreensFactory().newGameScreen(game.id))
                })
            }
        }
    }

    companion object {
        private const val CATEGORY_ID = "CATEGORY_ID"
        /** The game id that the games server answers with its whole catalogue. */
        private const val ALL_GAMES = "0"

        /**
         * The key includes the category, so each category has its own screen key.
         */
        fun screen(categoryId: Int) = FragmentScreen("GamesSection/Games/$categoryId") { GamesFragment().apply { arguments = bundleOf(CATEGORY_ID to categoryId) } }
    }
}

/**
 * A game played against the games server: its name, the active balance, the bet sum, the last move's result and the game's moves;
 * opened with a bonus (a promo game), each bet is played with it.
 */
abstract class GameFragment : Fragment() {
    protected val games get() = app.bettingGames
    protected val gameId get() = requireArguments().getLong(GAME_ID)
    /**
     * The bonus is built from the arguments on each read. A game opened without bonus arguments
     * gets id 0, type 0 and count 0, because Bundle getters default to zero.
     */
    private val bonus get() = requireArguments().run { GameBonus(getLong(BONUS_ID), getInt(BONUS_TYPE), getLong(BONUS_COUNT)) }
    /**
     * These are set in onCreateView, so reading them before the view exists throws.
     */
    lateinit var title: TextView
    lateinit var balance: TextView
    lateinit var betSum: EditText
    lateinit var result: TextView

    /** The game's moves: a button's word and the move, which gives the result to show. */
    protected abstract fun moves(): List<Pair<String, suspend () -> String>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            title = TextView(context).also(::addView)
            balance = TextView(context).also(::addView)
            // The bet sum starts at 10 and accepts decimal numbers.
            betSum = EditText(context).apply { setText("10"); inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }.also(::addView)
            result = TextView(context).also(::addView)
            // Each button runs its move through play, which reads the bet sum at the moment of the
            // tap.
            moves().forEach { (word, move) -> addView(Button(context).apply { text = word; setOnClickListener { play(move) } }) }
        }

    /**
     * Runs as a move at start, so the bet state is set and the balance is shown before any tap.
     * The move returns an empty result text, and games that are not OneXGamesTypeNative are marked
     * "(web)".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = play {
        val name = games.getGameNameScenario(gameId)
        title.text = if (games.getGameTypeScenario(gameId) is OneXGamesTypeCommon.OneXGamesTypeNative) name else "$name (web)"
        ""
    }

    /** Plays a move with the typed bet sum; a refused move shows the error in place of the result. */
    private fun play(move: suspend () -> String) {
        // An empty or unparsable bet becomes 0.0. The bet and bonus are stored before the move
        // runs, so the move reads this tap's values from the shared state.
        games.gameBetState.betSum = betSum.text.toString().toDoubleOrNull() ?: 0.0
        games.gameBetState.bonus = bonus
        viewLifecycleOwner.lifecycleScope.launch {
            // A failing move shows its exception message, or nothing when it has none, and the
            // balance is still refreshed afterwards.
            result.text = runCatching { move() }.getOrElse { it.message.orEmpty() }
            // A null balance clears the balance line, and a failed balance load replaces the
            // move's result with its error.
            runCatching { games.balanceInteractor.getActiveBalance() }
                .onSuccess { balance.text = it?.let { "${it.money} ${it.currencySymbol}" }.orEmpty() }
                .onFailure { result.text = it.message.orEmpty() }
        }
    }

    /**
     * Maps the server's game state: 1 is in play, 2 is lost and any other value is a win with the
     * sum; e.g. state 3 with 50.0 gives "won 50.0".
     */
    protected fun state(gameState: Int, winSum: Double) = when (gameState) {
        ACTIVE -> "in play"
        LOST -> "lost"
        else -> "won $winSum"
    }

    companion object {
        const val GAME_ID = "GAME_ID"
        private const val BONUS_ID = "BONUS_ID"
        private const val BONUS_TYPE = "BONUS_TYPE"
        private const val BONUS_COUNT = "BONUS_COUNT"
        private const val ACTIVE = 1
        private const val LOST = 2

        /**
         * Only GAME_ID is set here, so a game opened through this screen reads its bonus as zeros.
         */
        fun screen(gameId: Long, create: () -> GameFragment) =
            FragmentScreen("GamesSection/Game/$gameId") { create().apply { arguments = bundleOf(GAME_ID to gameId) } }

        /** The arguments of the game [gameId] played with [bonus]. */
        fun bonusArguments(gameId: Long, bonus: GameBonus) =
            bundleOf(GAME_ID to gameId, BONUS_ID to bonus.bonusId, BONUS_TYPE to bonus.bonusType, BONUS_COUNT to bonus.count)
    }
}

/** The scratch card: one card is played from the active balance and kept as the last game. */
class ScratchCardFragment : GameFragment() {
    /**
     * Plays a card, saves that result, then reads the saved game back to show its fields. The game
     * counts as won when winSum is above 0 and as lost otherwise.
     */
    override fun moves() = listOf<Pair<String, suspend () -> String>>("Play" to {
        games.scratchCardSaveResultUseCase(games.scratchCardPlayUseCase())
        games.scratchCardGameUseCase().let { "${it.fields.joinToString(" ")}: " + if (it.winSum > 0) "won ${it.winSum}" else "lost" }
    })
}

/** MoreLess: a bet shows a number, then each move guesses whether the next one is more or less. */
class MoreLessFragment : GameFragment() {
    /**
     * Holds the last answer of the server; More and Less number the next move from its
     * actionNumber, and before any bet the next move is numbered 1.
     */
    private var round: MoreLessResponse? = null

    /**
     * Runs the call with the user's token, unwraps the answer and keeps it as the round before
     * showing its numbers and state.
     */
    private suspend fun move(call: suspend (String) -> network.ApiResponse<MoreLessResponse>): String {
        val answer = app.tokenRefresher.withToken { call(it) }.extractValue().also { round = it }
        return "${answer.numbers.joinToString(" ")}: ${state(answer.gameStatus, answer.winSum)}"
    }

    /**
     * Each More or Less move sends the last round's actionNumber plus one, e.g. after actionNumber
     * 2 the move is 3, with MORE (1) or LESS (2) as the choice.
     */
    override fun moves() = listOf<Pair<String, suspend () -> String>>(
        "Bet" to {
            // With no active balance, the account id -1 is sent; the bonus id comes from the
            // shared state and is 0 without a bonus.
            val accountId = games.getActiveBalanceUseCase()?.id ?: -1L
            move { games.moreLessApi.makeBetGame(it, MakeBetGameRequest(games.gameBetState.betSum, accountId, games.gameBetState.bonus.bonusId, LANG)) }
        },
        "More" to { move { games.moreLessApi.makeAction(it, MakeActionRequest(MORE, (round?.actionNumber ?: 0) + 1, LANG)) } },
        "Less" to { move { games.moreLessApi.makeAction(it, MakeActionRequest(LESS, (round?.actionNumber ?: 0) + 1, LANG)) } },
    )

    private companion object {
        const val LANG = "en"
        const val MORE = 1
        const val LESS = 2
    }
}

/** Apple Fortune: after a bet the user picks one column a row until a worm, or takes the win so far. */
class AppleFortuneFragment : GameFragment() {
    /**
     * The repository is read through games on each use.
     */
    private val repository get() = games.appleFortuneRepository

    /**
     * Columns are shown counted from 1; e.g. step 2 with opened columns 0 and 3 shows "row 2,
     * picked 1, 4: in play".
     */
    private fun show(game: AppleFortuneGameModel) = "row ${game.actionStep}, picked ${game.openedColumns.joinToString { "${it + 1}" }}: ${state(game.gameState, game.winSum)}"

    /**
     * Bet creates the game with the typed sum, the shared bonus and the active account, or -1 when
     * there is none. Take win and the column moves read the cached game's actionStep, so they need
     * a game created or cached first. The column buttons come last, labelled 1 to 4 and sending
     * columns 0 to 3.
     */
    override fun moves() = listOf<Pair<String, suspend () -> String>>(
        "Bet" to {
            show(repository.createGame(0L, games.gameBetState.bonus.bonusId, games.getActiveBalanceUseCase()?.id ?: -1L, games.gameBetState.betSum, gameId))
        },
        "Take win" to { show(repository.getWin(0L, repository.getCachedGame().actionStep, gameId)) },
    ) + (0 until COLUMNS).map { column ->
        "${column + 1}" to suspend { show(repository.makeAction(0L, repository.getCachedGame().actionStep, column, gameId)) }
    }

    private companion object {
        /**
         * Gives the number of column buttons, one for each column from 0 to 3.
         */
        const val COLUMNS = 4
    }
}
