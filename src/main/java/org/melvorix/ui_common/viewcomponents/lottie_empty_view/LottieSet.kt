package org.melvorix.ui_common.viewcomponents.lottie_empty_view

/** The animations of the empty and error screens. */
enum class LottieSet {
    ERROR,
    CYBER_ERROR,
    CYBER_LOADER,
    DOTA_PUDGE,
    DOTA_BOTTLE,
    CS2_CHIKEN,
    CS2_C4,
    LOL_HEROLD,
    LOL_BARON,
    VALORANT_LOCKDOWN,
    VALORANT_SPIKE,
}
