/*
 * Builds feature-screen routes; lotteryScreen(5, "Cup") gives "Lottery/5/Cup", the title going in
 * as is.
 */
package promotions

import featurescreens.FeatureScreenFragment
import screens.AppScreen

/** The promotions' screens; not in this part of the program (feature screen). */
class PromotionsNewsScreenFactory {
    fun lotteryScreen(lotteryId: Int, title: String): AppScreen = FeatureScreenFragment.screen("Lottery/$lotteryId/$title")
}
