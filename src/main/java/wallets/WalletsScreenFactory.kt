package wallets

import featurescreens.FeatureScreenFragment
import screens.AppScreen

/** The wallets' screens; not in this part of the program (feature screen). */
class WalletsScreenFactory {
    fun transactionsHistoryScreen(): AppScreen = FeatureScreenFragment.screen("TransactionsHistory")
}
