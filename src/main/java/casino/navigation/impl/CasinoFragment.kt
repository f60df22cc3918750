package casino.navigation.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.melvorix.client1.R
import org.platform.app.ApplicationLoader

/** A casino screen under its title; the casino section's own one hosts [CasinoFragmentNavigator] in its container. */
class CasinoFragment : Fragment() {
    private val hostsNavigation get() = requireArguments().getBoolean(HOSTS_NAVIGATION)

    private val casinoCicerone get() = (requireContext().applicationContext as ApplicationLoader).appComponent.promoCasino.casinoCicerone

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.casinoTitle; text = requireArguments().getString(TITLE) })
            if (hostsNavigation) addView(FrameLayout(context).apply { id = R.id.casinoContainer })
        }

    override fun onResume() {
        super.onResume()
        if (hostsNavigation) {
            casinoCicerone.getNavigatorHolder().setNavigator(CasinoFragmentNavigator(requireActivity(), R.id.casinoContainer, childFragmentManager))
        }
    }

    override fun onPause() {
        if (hostsNavigation) casinoCicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    companion object {
        private const val TITLE = "title"
        private const val HOSTS_NAVIGATION = "hostsNavigation"

        fun newInstance(title: String, hostsNavigation: Boolean) =
            CasinoFragment().apply { arguments = bundleOf(TITLE to title, HOSTS_NAVIGATION to hostsNavigation) }
    }
}
