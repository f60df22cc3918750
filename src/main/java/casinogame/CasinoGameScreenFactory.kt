/*
 * Builds the screen that plays a casino game, keyed by game, provider and balance ids.
 */
package casinogame

import featurescreens.FeatureScreenFragment
import screens.AppScreen

/** The casino game screen; not in this part of the program (feature screen). */
class CasinoGameScreenFactory {
    /**
     * The key uses three ids in order: game 5, provider 2 and balance 9 give CasinoGame/5/2/9.
     */
    fun playGame(gameId: Long, providerId: Long, needTransfer: Boolean, productId: Long, noLoyalty: Boolean, balanceId: Long, fromMain: Boolean, subcategoryId: Int): AppScreen =
        FeatureScreenFragment.screen("CasinoGame/$gameId/$providerId/$balanceId")
}
