/*
 * Maps the skippable flag to one of two app update feature screen keys, "simple" or "hard".
 */
package hiddenbetting

import com.github.terrakok.cicerone.Screen
import featurescreens.FeatureScreenFragment

/** The app update screen; a [skippable] update can be postponed, a hard one can't. */
class HiddenBettingUpdateScreenFactory {
    fun createScreen(skippable: Boolean): Screen =
        FeatureScreenFragment.screen(if (skippable) "AppUpdateScreen/simple" else "AppUpdateScreen/hard")
}
