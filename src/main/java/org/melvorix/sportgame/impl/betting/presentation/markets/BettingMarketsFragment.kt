/*
 * Shows a game's markets as rows in a container: it loads the game and its markets once the view
 * exists, then redraws every row whenever a market is toggled. onAttach reads the screen params,
 * builds the betting component with toggleMarket and openMakeBet as its two click listeners, and
 * injects the lateinit fields that onViewCreated and the click handlers read. Expansion is stored
 * in expandedMarketsRepository, keyed by game and market group, so showMarkets asks it about each
 * market on every redraw.
 */
package org.melvorix.sportgame.impl.betting.presentation.markets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import betgroup.BetZipGroup
import com.github.terrakok.cicerone.Router
import couponalerts.CouponAlerts
import kotlinx.coroutines.launch
import marketheaders.MarketHeaderModel
import marketsdata.ExpandedMarketsRepository
import marketsdata.MarketsRepository
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.bet_constructor.impl.presentation.BetConstructorFragment
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.R
import org.melvorix.core.domain.usecases.game_info.GetGameCoefScenario
import org.melvorix.core.domain.usecases.game_info.GetGameInfoScenario
import org.melvorix.core.domain.usecases.game_info.GetGameNameByIdScenario
import org.melvorix.core.domain.usecases.game_state.GetGameStateTrigger
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.textRow
import org.platform.app.ApplicationLoader

/** A game's markets: a header per market (a click collapses or expands it) and its bets (a click opens the make-bet dialog). */
class BettingMarketsFragment : Fragment(R.layout.fragment_betting_markets), gamescreen.GameScreen {
    lateinit var screenParams: BettingMarketsScreenParams
    lateinit var marketsRepository: MarketsRepository
    lateinit var expandedMarketsRepository: ExpandedMarketsRepository
    lateinit var getGameStateTrigger: GetGameStateTrigger
    lateinit var getGameInfoScenario: GetGameInfoScenario
    lateinit var getGameCoefScenario: GetGameCoefScenario
    lateinit var getGameNameByIdScenario: GetGameNameByIdScenario
    lateinit var couponAlerts: CouponAlerts
    lateinit var errorHandler: ErrorHandler
    lateinit var betEventClickListener: (BetEventModel) -> Unit
    lateinit var marketHeaderClickListener: (MarketHeaderModel) -> Unit
    lateinit var router: Router

    private var markets: List<BetZipGroup> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The params are Serializable, and the one-argument getSerializable is deprecated on newer
        // API levels, hence the suppression.
        @Suppress("DEPRECATION")
        val params = requireArguments().getSerializable(PARAMS) as BettingMarketsScreenParams
        ApplicationLoader.instance().appComponent.bettingGames
            .bettingMarketsComponent(params, betEventClickListener = ::openMakeBet, marketHeaderClickListener = ::toggleMarket)
            .inject(this)
    }

    @Suppress("DEPRECATION")
    override fun getGameId() = (requireArguments().getSerializable(PARAMS) as BettingMarketsScreenParams).gameId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.requireViewById<TextView>(R.id.bettingMarketsTitle)
        view.requireViewById<View>(R.id.betConstructorButton).setOnClickListener { router.navigateTo(BetConstructorFragment.screen(screenParams.gameId)) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure while loading the game, its name or its markets puts the error handler's
            // message in the title. markets keeps its previous value.
            runCatching {
                val game = getGameStateTrigger(screenParams.gameId)
                title.text = "${game.champName}: ${getGameNameByIdScenario(game.id)}"
                markets = marketsRepository.getMarkets(game)
                showMarkets()
            }.onFailure { error -> errorHandler.handleError(error) { _, message -> title.text = message } }
        }
    }

    private fun showMarkets() {
        val container = requireView().requireViewById<LinearLayout>(R.id.bettingMarketsContainer)
        // Keeps the container's first child and removes the rest, so each redraw rebuilds all
        // market and bet rows from scratch.
        container.removeViews(1, container.childCount - 1)
        markets.forEach { market ->
            val expanded = expandedMarketsRepository.isExpanded(screenParams.gameId, market.groupId)
            val header = MarketHeaderModel(screenParams.gameId, market.groupId, market.name, expanded)
            container.addView(requireContext().textRow(market.name, true) { marketHeaderClickListener(header) })
            // Bets are added only under expanded headers. For example, three markets with only the
            // second expanded, holding two bets, give the rows header, header, bet, bet, header.
            if (expanded) market.betList.forEach { bet ->
                val event = BetEventModel(screenParams.gameId, market.groupId, bet.id, bet.param, bet.coefficient, bet.name, bet.blocked)
                // Headers always pass true while bet rows pass !blocked, and the blocked flag
                // still travels into BetEventModel.
                container.addView(requireContext().textRow("${bet.name}   ${bet.coefficient}", !bet.blocked) { betEventClickListener(event) })
            }
        }
    }

    private fun toggleMarket(header: MarketHeaderModel) {
        // Flips the stored expansion, then redraws every market, not just this one.
        expandedMarketsRepository.toggle(header.gameId, header.groupId)
        showMarkets()
    }

    private fun openMakeBet(event: BetEventModel) {
        // Nothing opens when there is no game info for the live flag.
        val game = getGameInfoScenario(screenParams.live) ?: return
        // The current coefficient wins: a row drawn at 1.85 opens at 1.90 if the scenario returns
        // that, and at 1.85 if it returns null.
        val coefficient = getGameCoefScenario(event.betId, event.param) ?: event.coefficient
        couponAlerts.showMakeBetDialog(
            childFragmentManager, game, BetInfo(event.groupId, event.betId, event.param, coefficient, event.name, event.blocked),
            AnalyticsEventModel.EntryPointType.DisciplineScreen(),
        )
    }

    companion object {
        private const val PARAMS = "PARAMS"

        fun newInstance(params: BettingMarketsScreenParams) = BettingMarketsFragment().apply { arguments = bundleOf(PARAMS to params) }
    }
}
