/*
 * Looks a resource up by name in the app's own package through Resources.getIdentifier, using the
 * type that the class type names.
 */
package flavor

import android.content.Context
import org.melvorix.ui_common.utils.resources.flavor.FlavorResourceClassType

/** Finds a resource of the app's flavor by its name; 0 when there is none. */
class FlavorResourceProvider(private val context: Context) {
    /**
     * Returns 0 when no resource of that name and type exists.
     */
    fun getResourceId(name: String, classResource: FlavorResourceClassType): Int =
        context.resources.getIdentifier(name, classResource.resourceType, context.packageName)
}
