/*
 * Wraps a fragment's argument bundle; the private constructor leaves of() as the only way to build
 * one, and the bundle may be null.
 */
package params

import android.os.Bundle
import androidx.fragment.app.Fragment

/** What a fragment hands its view model: its arguments. */
class FragmentParams private constructor(val arguments: Bundle?) {
    companion object {
        fun of(fragment: Fragment) = FragmentParams(fragment.arguments)
    }
}
