// Stand-in for the screens of features that this part of the program does not hold (the Favorites
// and Coupon tabs' first screens, verification status, responsible-gambling locks, app update,
// payment, transactions, casino game, games sections, bonuses, cashback, lottery, promo shop, support,
// test section and the other screens that the factories and navigators name): a screen that shows its key.
package featurescreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

class FeatureScreenFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = requireArguments().getString(KEY) }

    companion object {
        private const val KEY = "SCREEN_KEY"

        fun screen(key: String): FragmentScreen =
            FragmentScreen(key) { FeatureScreenFragment().apply { arguments = bundleOf(KEY to key) } }
    }
}
