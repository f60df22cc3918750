package resources

import org.melvorix.client1.R

/** The bool resources that depend on the screen: landscape, tablet. */
object BoolResources {
    val isLand = R.bool.is_land
    val isTablet = R.bool.is_tablet
}
