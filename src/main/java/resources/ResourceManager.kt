/*
 * ResourceManagerImpl answers both calls from the Context it is given.
 */
package resources

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** The app's strings and dimensions for code that has no Context of its own. */
interface ResourceManager {
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String

    /** A dimension in whole pixels. */
    fun getDimension(@DimenRes id: Int): Int
}

class ResourceManagerImpl(private val context: Context) : ResourceManager {
    /**
     * Without arguments the raw string is returned, so a % in it is never run through formatting.
     */
    override fun getString(id: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) context.getString(id) else context.getString(id, *formatArgs)

    /**
     * getDimensionPixelSize rounds to whole pixels and never gives zero for a nonzero size.
     */
    override fun getDimension(id: Int): Int = context.resources.getDimensionPixelSize(id)
}
