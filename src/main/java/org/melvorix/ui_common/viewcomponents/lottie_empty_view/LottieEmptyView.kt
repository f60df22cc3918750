package org.melvorix.ui_common.viewcomponents.lottie_empty_view

/** The animations of the empty and error views, by their asset file. */
enum class LottieSet(val fileName: String) {
    CYBER_ERROR("cyber_error.json"),
    DOTA_PUDGE("dota_pudge.json"),
    CS2_CHIKEN("cs2_chiken.json"),
    LOL_HEROLD("lol_herold.json"),
    VALORANT_LOCKDOWN("valorant_lockdown.json"),
    DOTA_BOTTLE("dota_bottle.json"),
    CS2_C4("cs2_c4.json"),
    LOL_BARON("lol_baron.json"),
    VALORANT_SPIKE("valorant_spike.json"),
    CYBER_LOADER("cyber_loader.json"),
    ERROR("error.json"),
}

/** The empty view's button: enabled again after [countdownTime] ms. */
data class LottieButtonState(val countdownTime: Long)
