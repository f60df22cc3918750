/*
 * Lets a fragment receive bet results from the activity's fragment manager, reading the bet id and
 * model stored under the keys below.
 */
package betresult

import androidx.fragment.app.Fragment

const val BET_ID_KEY = "BET_ID_KEY"
const val BET_MODEL_KEY = "BET_MODEL_KEY"

/** Listens, on the activity's fragment manager, for a made bet: its id and its bet model. */
fun Fragment.setBetResultListener(requestKey: String, listener: (betId: String, betModel: Any?) -> Unit) {
    // Results reach the listener only while this fragment is at least started, and a missing id
    // reads as an empty string.
    requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
        @Suppress("DEPRECATION")
        listener(result.getString(BET_ID_KEY).orEmpty(), result.get(BET_MODEL_KEY))
    }
}
