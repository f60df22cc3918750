/*
 * Opens the financial bets feature screen under the fixed key "FinBet"; every call gives a new
 * screen object.
 */
package finbet

import com.github.terrakok.cicerone.androidx.FragmentScreen
import featurescreens.FeatureScreenFragment

/** The financial bets screen; not in this part of the program (feature screen). */
class FinBetScreenFactory {
    fun finBetScreen(): FragmentScreen = FeatureScreenFragment.screen("FinBet")
}
