/*
 * Names the bool resource ids; the values come from resources.getBoolean at run time.
 */
package resources

/** The app's bool resources that tell the screen's orientation and size class. */
object BoolResources {
    val isLand: Int = R.bool.is_land
    val isTablet: Int = R.bool.is_tablet
}
