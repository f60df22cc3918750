/*
 * Builds the deposit-limit, limits-lock and reality-limit screens, each a new Screen from
 * FeatureScreenFragment.screen with its fixed name.
 */
package responsiblegamblingscreens

import com.github.terrakok.cicerone.Screen
import featurescreens.FeatureScreenFragment

class ResponsibleGamblingScreenFactory {
    fun depositLimitScreen(): Screen = FeatureScreenFragment.screen("DepositLimitScreen")

    fun limitsLockScreen(): Screen = FeatureScreenFragment.screen("LimitsLockScreen")

    fun realityLimitScreen(): Screen = FeatureScreenFragment.screen("RealityLimitScreen")
}
