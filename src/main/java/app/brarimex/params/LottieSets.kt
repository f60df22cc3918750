/*
 * Chooses Lottie animation sets by sub-sport id. Four ids get dedicated sets, and any other id
 * falls back.
 */
package app.brarimex.params

import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/**
 * Unmatched ids return the caller's default, which is CYBER_ERROR when not given.
 */
fun getLottieSetOrDefault(subSportId: Long, defaultLottieSet: LottieSet = LottieSet.CYBER_ERROR) = when (subSportId) {
    1L -> LottieSet.DOTA_PUDGE
    46L -> LottieSet.CS2_CHIKEN
    2L -> LottieSet.LOL_HEROLD
    27L -> LottieSet.VALORANT_LOCKDOWN
    else -> defaultLottieSet
}

/**
 * There is no default parameter here, so every unmatched id gets CYBER_LOADER.
 */
fun getLoadingLottieSet(subSportId: Long) = when (subSportId) {
    1L -> LottieSet.DOTA_BOTTLE
    46L -> LottieSet.CS2_C4
    2L -> LottieSet.LOL_BARON
    27L -> LottieSet.VALORANT_SPIKE
    else -> LottieSet.CYBER_LOADER
}
