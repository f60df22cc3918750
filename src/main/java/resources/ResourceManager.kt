package resources

import android.content.Context
import androidx.annotation.StringRes

/** The app's strings, read from its resources. */
class ResourceManager(private val context: Context) {
    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
