/*
 * Stand-in for the video broadcasting host, which is not rebuilt here: a placeholder player that
 * shows which stream it would play.
 */
package factory

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import broadcastparams.GameBroadcastingParams
import org.melvorix.game_broadcasting.api.presentation.models.GameVideoUiConfig

/**
 * Makes a fragment that stores the broadcast parameters in its arguments and shows their video id
 * as centred white text on black; config goes unused.
 */
class GameVideoFragmentFactory {
    fun create(params: GameBroadcastingParams, config: GameVideoUiConfig): Fragment =
        GameVideoFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }

    class GameVideoFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(requireContext()).apply {
                val params = BundleCompat.getParcelable(requireArguments(), ARG_PARAMS, GameBroadcastingParams::class.java)!!
                text = "▶ ${params.videoId}"
                gravity = Gravity.CENTER
                setBackgroundColor(Color.BLACK)
                setTextColor(Color.WHITE)
            }
    }

    private companion object {
        const val ARG_PARAMS = "params"
    }
}
