package resources

import android.content.Context

/** Reads the app's resources for code that holds no Context. */
interface ResourceManager {
    fun getString(resId: Int): String
    fun getDimension(resId: Int): Int
}

class ResourceManagerImpl(private val context: Context) : ResourceManager {
    override fun getString(resId: Int): String = context.getString(resId)
    override fun getDimension(resId: Int): Int = context.resources.getDimensionPixelSize(resId)
}
