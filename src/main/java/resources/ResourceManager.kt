package resources

import androidx.annotation.StringRes

/** Reads the app's resources for code that has no Context. */
interface ResourceManager {
    fun getString(@StringRes id: Int): String
}
