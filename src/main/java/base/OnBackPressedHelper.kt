/*
 * Registers the same back-press callback as the extensions in base, but through a plain object
 * call.
 */
package base

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/** Hands the system back press to [onBack] while the fragment's view exists. */
object OnBackPressedHelper {
    fun register(fragment: Fragment, onBack: () -> Unit) {
        // viewLifecycleOwner needs a created view. The callback is removed together with that
        // view.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBack()
            },
        )
    }
}
