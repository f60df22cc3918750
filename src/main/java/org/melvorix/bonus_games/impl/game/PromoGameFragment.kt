package org.melvorix.bonus_games.impl.game

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.AppNavigator
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesHolderFragment
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesHolderViewModel
import org.platform.app.ApplicationLoader

/** A promo game: the game inside the promo host, its view model made by the PromoGamesComponent. */
class PromoGameFragment : PromoGamesHolderFragment() {
    private val promoCasino get() = (requireContext().applicationContext as ApplicationLoader).appComponent.promoCasino

    override val viewModel: PromoGamesHolderViewModel by viewModels {
        viewModelFactory { initializer { promoCasino.promoGamesComponent.holderCreator().createViewModel(createSavedStateHandle()) } }
    }

    override fun injectDependencies() {
        actionDialogManager = promoCasino.app.actionDialogManager
        router = promoCasino.bonusGamesCicerone.router
    }

    override fun createGameFragment(): Fragment = Fragment()

    /** Leaving the game goes back on the screens of the container it was opened in. */
    override fun onResume() {
        super.onResume()
        promoCasino.bonusGamesCicerone.getNavigatorHolder().setNavigator(AppNavigator(requireActivity(), id, parentFragmentManager))
    }

    override fun onPause() {
        promoCasino.bonusGamesCicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }
}
