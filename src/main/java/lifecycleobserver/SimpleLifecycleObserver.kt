/*
 * Wraps one callback as a lifecycle observer; only onResume is overridden, so every other
 * lifecycle event falls to the interface's empty defaults.
 */
package lifecycleobserver

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Calls [onResume] with the owner and this observer, so the callback can remove it. */
class SimpleLifecycleObserver(
    private val onResume: (LifecycleOwner, LifecycleObserver) -> Unit,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = onResume(owner, this)
}
