/*
 * The positive key is the request key itself, and the negative and neutral keys append a suffix:
 * key pay gives pay:NEGATIVE and pay:NEUTRAL, and null gives null.
 */
package results

import androidx.fragment.app.Fragment

/**
 * Listens, on a fragment's child fragment manager, for the buttons of the dialogs that it shows:
 * the first button answers under the dialog's request key, the second and third under that key
 * with a suffix, so that each button has a listener of its own.
 */
object FragmentResultHelper {
    fun positiveKey(requestKey: String?): String? = requestKey

    fun negativeKey(requestKey: String?): String? = requestKey?.let { "$it:NEGATIVE" }

    fun neutralKey(requestKey: String?): String? = requestKey?.let { "$it:NEUTRAL" }

    /**
     * requestKey is non-null, so the key is never null here and the !! cannot throw.
     */
    fun onPositiveResult(fragment: Fragment, requestKey: String, block: () -> Unit) =
        listen(fragment, positiveKey(requestKey)!!, block)

    fun onNegativeResult(fragment: Fragment, requestKey: String, block: () -> Unit) =
        listen(fragment, negativeKey(requestKey)!!, block)

    /** The listener of the dialog's first button. */
    fun setResultListener(fragment: Fragment, requestKey: String, block: () -> Unit) =
        onPositiveResult(fragment, requestKey, block)

    private fun listen(fragment: Fragment, key: String, block: () -> Unit) {
        // With the fragment as lifecycle owner, the listener is dropped when the fragment is
        // destroyed. Registering again for the same key replaces the earlier listener.
        fragment.childFragmentManager.setFragmentResultListener(key, fragment) { _, _ -> block() }
    }
}
