/*
 * Lets a child fragment find the screen that owns its toolbar.
 */
package toolbar

import androidx.fragment.app.Fragment

/** A host screen whose toolbar a child screen may hide. */
interface ToolbarController {
    fun setToolbarVisible(visible: Boolean)
}

object ToolbarControllerHelper {
    /** The nearest parent fragment, or else the activity, that is a [ToolbarController]. */
    fun findController(fragment: Fragment): ToolbarController? =
        generateSequence(fragment.parentFragment) { it.parentFragment }.filterIsInstance<ToolbarController>().firstOrNull()
            ?: fragment.activity as? ToolbarController
}
