/*
 * The next fragment takes the current one's container, and the back-stack entry is named after its
 * class.
 */
package navigation

import androidx.fragment.app.Fragment

/** Opens a flow's next step in place of the current one; back returns to it. */
class Navigator {
    fun open(from: Fragment, next: Fragment) {
        from.parentFragmentManager.beginTransaction().replace(from.id, next).addToBackStack(next.javaClass.name).commit()
    }
}
