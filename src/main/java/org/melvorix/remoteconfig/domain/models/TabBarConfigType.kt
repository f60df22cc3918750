package org.melvorix.remoteconfig.domain.models

/** How the main screen's tab bar marks its buttons. */
enum class TabBarConfigType { MAIN_BUTTON_ACCENT, MAIN_BUTTON_LOGO, BUBBLE_SELECTION, COLOR_SELECTION, BACKGROUND_SELECTION }
