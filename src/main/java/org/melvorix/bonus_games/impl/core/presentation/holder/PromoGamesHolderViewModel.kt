/*
 * Holds the promo game host's screen state in three state flows, plus the view models and
 * fragments of the info, toolbar and control parts around the game. The flows start hidden and
 * empty. onScreenCreated shows the host and sets the background from the injected resource, and
 * the host collects the flows through read-only getters. Each part fragment builds its view model
 * through a single-method factory taken from the promo games component.
 */
package org.melvorix.bonus_games.impl.core.presentation.holder

import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dali.PromoDaliRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.BonusGamesRouter

/** The promo game host's state: which promo parts show, its background and its error dialog; exitGame leaves the game. */
class PromoGamesHolderViewModel(
    private val router: BonusGamesRouter,
    private val savedStateHandle: SavedStateHandle,
    private val background: PromoDaliRes,
) : ViewModel() {
    private val holderViewState = MutableStateFlow<HolderViewState>(HolderViewState.Hidden)
    private val backgroundState = MutableStateFlow<BackgroundState>(BackgroundState.Empty)
    private val errorDialogState = MutableStateFlow<ErrorDialogState>(ErrorDialogState.Hidden)

    fun onScreenCreated() {
        holderViewState.value = HolderViewState.Visible
        // State flows keep only the latest value and skip equal ones, so a second call emits
        // nothing new, since Image compares by its resource.
        backgroundState.value = BackgroundState.Image(background)
    }

    /**
     * Typed as Flow so collectors get state without a setter.
     */
    fun getHolderViewState(): Flow<HolderViewState> = holderViewState

    fun getBackgroundState(): Flow<BackgroundState> = backgroundState

    fun getErrorDialogState(): Flow<ErrorDialogState> = errorDialogState

    fun exitGame() = router.exit()

    fun onRequestErrorDialogClosed() {
        // Closing the dialog returns it to Hidden, its starting value.
        errorDialogState.value = ErrorDialogState.Hidden
    }

    enum class HolderViewState { InfoAndControls, Hidden, Visible }

    sealed class BackgroundState {
        data class Image(val imageRes: PromoDaliRes) : BackgroundState()
        object Empty : BackgroundState()
    }

    sealed class ErrorDialogState {
        object TechnicalWorks : ErrorDialogState()
        data class CriticalError(val closeGame: Boolean) : ErrorDialogState()
        data class Error(val message: String) : ErrorDialogState()
        object Hidden : ErrorDialogState()
    }
}

/**
 * A fun interface, so a lambda can stand in for the factory.
 */
fun interface PromoGamesHolderViewModelFactory {
    fun createViewModel(stateHandle: SavedStateHandle): PromoGamesHolderViewModel
}

/** The promo parts around the game: its info, toolbar and controls. */
class PromoGamesInfoViewModel(val stateHandle: SavedStateHandle) : ViewModel()

class PromoGamesToolbarViewModel(val stateHandle: SavedStateHandle) : ViewModel()

class PromoGamesControlViewModel(val stateHandle: SavedStateHandle) : ViewModel()

fun interface PromoGamesInfoViewModelFactory {
    fun createViewModel(stateHandle: SavedStateHandle): PromoGamesInfoViewModel
}

fun interface PromoGamesToolbarViewModelFactory {
    fun createViewModel(stateHandle: SavedStateHandle): PromoGamesToolbarViewModel
}

fun interface PromoGamesControlViewModelFactory {
    fun createViewModel(stateHandle: SavedStateHandle): PromoGamesControlViewModel
}

/** The promo parts around the game, each with its view model made by the promo game graph's creator from the part's saved state. */
class PromoGamesInfoFragment : androidx.fragment.app.Fragment() {
    /**
     * The lambda is the single-method SavedStateViewModelFactory that
     * MakeBetSimpleViewModelFactory also implements; it reads the component only when the delegate
     * asks for a view model.
     */
    val viewModel by savedStateViewModels { SavedStateViewModelFactory { promoGamesComponent().infoCreator().createViewModel(it) } }

    /**
     * Reading viewModel inside also forces the lazy delegate, so the view model exists by the end
     * of onCreate.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) = super.onCreate(savedInstanceState).also { viewModel }
}

class PromoGamesToolbarFragment : androidx.fragment.app.Fragment() {
    val viewModel by savedStateViewModels { SavedStateViewModelFactory { promoGamesComponent().toolbarCreator().createViewModel(it) } }

    override fun onCreate(savedInstanceState: android.os.Bundle?) = super.onCreate(savedInstanceState).also { viewModel }
}

class PromoGamesControlFragment : androidx.fragment.app.Fragment() {
    val viewModel by savedStateViewModels { SavedStateViewModelFactory { promoGamesComponent().controlCreator().createViewModel(it) } }

    override fun onCreate(savedInstanceState: android.os.Bundle?) = super.onCreate(savedInstanceState).also { viewModel }
}

private fun androidx.fragment.app.Fragment.promoGamesComponent() =
    (requireContext().applicationContext as org.platform.app.ApplicationLoader).appComponent.promoCasino.promoGamesComponent
