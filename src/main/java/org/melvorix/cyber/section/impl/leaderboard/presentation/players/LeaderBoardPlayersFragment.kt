/*
 * Hosts the region chips and the selected region's list. The screen params travel in the arguments
 * bundle. A view model is built from them and from the app's leaderboard use case and region
 * selection the first time it is used. onViewCreated hands the binding, view model, fragment and
 * params to LeaderBoardPlayersDelegate, which wires them together.
 */
package org.melvorix.cyber.section.impl.leaderboard.presentation.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.brarimex.params.LeaderBoardScreenParams
import org.melvorix.cyber.section.impl.databinding.LeaderBoardPlayersBinding
import org.platform.app.ApplicationLoader

/** The leaderboard's players: a chip per region and the selected region's list. */
class LeaderBoardPlayersFragment : Fragment() {

    /**
     * Throws if there are no arguments or they hold no params; newInstance is what stores them
     * under ARG_PARAMS.
     */
    private val screenParams get() = BundleCompat.getParcelable(requireArguments(), ARG_PARAMS, LeaderBoardScreenParams::class.java)!!

    /**
     * viewModels keeps one view model for this fragment across configuration changes; the
     * initializer runs only when none is stored, so it reads the params of the first creation.
     */
    val viewModel: LeaderBoardPlayersViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The application context must be an ApplicationLoader, or this cast throws.
                val leaderBoard = (requireContext().applicationContext as ApplicationLoader).appComponent.cyberStatistic.leaderBoard
                LeaderBoardPlayersViewModel(screenParams, leaderBoard.leaderBoardUseCase.get(), leaderBoard.regionSelection.get())
            }
        }
    }

    /**
     * Inflated without attaching, because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LeaderBoardPlayersBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view that onCreateView returned; a new delegate is made for each view.
        LeaderBoardPlayersDelegate().initialize(LeaderBoardPlayersBinding.bind(view), viewModel, this, screenParams)
    }

    companion object {
        /**
         * The bundle key of the screen params.
         */
        private const val ARG_PARAMS = "params"

        fun newInstance(params: LeaderBoardScreenParams) = LeaderBoardPlayersFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
