package resources

import android.content.Context

/** Reads the app's resources for code that holds no Context. */
interface ResourceManager {
    fun getString(id: Int, vararg args: Any): String
}

class ResourceManagerImpl(private val context: Context) : ResourceManager {
    override fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)
}
