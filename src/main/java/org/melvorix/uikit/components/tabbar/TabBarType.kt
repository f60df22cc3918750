/*
 * Names the five tab bar looks: the two main-button looks set mainButton to true, and the three
 * selection looks set it to false.
 */
package org.melvorix.uikit.components.tabbar

/** The look of the main tab bar; the main-button looks draw the coupon tab as the central button. */
sealed class TabBarType(val mainButton: Boolean) {
    data object MainButtonAccentIcons : TabBarType(true)
    data object MainButtonLogoIcons : TabBarType(true)
    data object BubbleSelectionIcons : TabBarType(false)
    data object ColorSelectionIcons : TabBarType(false)
    data object BackgroundSelectionIcons : TabBarType(false)
}
