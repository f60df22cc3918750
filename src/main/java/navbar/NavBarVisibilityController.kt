/*
 * Shows or hides the tab bar; shouldUseBottomNav tells whether one is used.
 */
package navbar

interface NavBarVisibilityController {
    val shouldUseBottomNav: Boolean

    fun setNavBarVisible(isVisible: Boolean)
}
