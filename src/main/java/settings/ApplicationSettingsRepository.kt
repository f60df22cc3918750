package settings

import org.melvorix.client1.R
import resources.ResourceManager

/** Settings of this build of the app. */
class ApplicationSettingsRepository(private val resourceManager: ResourceManager) {
    /** The label that bonus markets carry. */
    fun getAppBonusLabel(): String = resourceManager.getString(R.string.app_bonus_label)
}
