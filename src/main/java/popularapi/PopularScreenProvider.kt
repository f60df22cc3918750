/*
 * Contract for building the popular screen as an activity screen.
 */
package popularapi

import router.ActivityScreen

/** Gives the popular screen, which follows [redirectUrl] when it is not empty. */
interface PopularScreenProvider {
    fun createScreen(redirectUrl: String): ActivityScreen
}
