/*
 * Runs a games section game inside the promo host. The host's view model comes from the promo
 * games component and the router from the bonus games cicerone. While resumed, this fragment is
 * that cicerone's navigator.
 */
package org.melvorix.bonus_games.impl.game

import android.os.Bundle
import androidx.fragment.app.Fragment
import gamessection.GameFragment
import gamessection.GamesSectionScreensFactory
import org.melvorix.games_section.api.models.GameBonus
import com.github.terrakok.cicerone.androidx.AppNavigator
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesHolderFragment
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesHolderViewModel
import org.platform.app.ApplicationLoader

/** A promo game: the games section's game of its id inside the promo host, played with its bonus; the host's view model made by the PromoGamesComponent. */
class PromoGameFragment : PromoGamesHolderFragment() {
    private val promoCasino get() = (requireContext().applicationContext as ApplicationLoader).appComponent.promoCasino

    override val viewModel: PromoGamesHolderViewModel by viewModels {
        // createSavedStateHandle reads the fragment's default creation extras, so the handle is
        // tied to this fragment's saved state.
        viewModelFactory { initializer { promoCasino.promoGamesComponent.holderCreator().createViewModel(createSavedStateHandle()) } }
    }

    override fun injectDependencies() {
        actionDialogManager = promoCasino.app.actionDialogManager
        router = promoCasino.bonusGamesCicerone.router
    }

    /** The games section's game screen of the host's game id, its arguments carrying the bonus. */
    override fun createGameFragment(): Fragment =
        GamesSectionScreensFactory().newGameScreen(requireArguments().getLong(GameFragment.GAME_ID)).createFragment(childFragmentManager.fragmentFactory)
            .apply { arguments = (arguments ?: Bundle()).apply { putAll(this@PromoGameFragment.requireArguments()) } }

    /** Leaving the game goes back on the screens of the container it was opened in. */
    override fun onResume() {
        super.onResume()
        // The id is the container this fragment sits in. Cicerone keeps commands sent while no
        // navigator is set and applies them on the next setNavigator.
        promoCasino.bonusGamesCicerone.getNavigatorHolder().setNavigator(AppNavigator(requireActivity(), id, parentFragmentManager))
    }

    override fun onPause() {
        // Detached first, so commands sent from now on wait for the next onResume.
        promoCasino.bonusGamesCicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    companion object {
        /**
         * createGameFragment reads the game id under GameFragment.GAME_ID and copies all of these
         * arguments onto the game screen.
         */
        fun newInstance(gameId: Long, bonus: GameBonus) = PromoGameFragment().apply { arguments = GameFragment.bonusArguments(gameId, bonus) }
    }
}
