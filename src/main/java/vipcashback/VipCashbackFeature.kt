package vipcashback

import featurescreens.FeatureScreenFragment
import screens.AppScreen
import vipcashbackparams.CasinoParams

/** The VIP cashback screen; not in this part of the program (feature screen). */
class VipCashbackFeature {
    fun vipCashbackScreen(): VipCashbackFeature = this

    fun getVipCashbackFragment(params: CasinoParams): AppScreen = FeatureScreenFragment.screen("VipCashback/${params.fromCasino}")
}
