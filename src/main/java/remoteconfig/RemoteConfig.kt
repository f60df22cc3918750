package remoteconfig

/** The settings that the server hands the app (banner looks, cyber section switches). */
data class RemoteConfig(
    private val popularBannerStyle: String = "square_s",
    private val liveBannerStyle: String = "rectangle_horizontal",
    private val lineBannerStyle: String = "rectangle_horizontal",
    private val popularBannerTitle: Boolean = true,
    private val liveBannerTitle: Boolean = false,
    private val lineBannerTitle: Boolean = false,
    private val cyberSettings: CyberSettings = CyberSettings(true),
    private val eventGroupsImageEnabled: Boolean = true,
    val topLiveChampsNewRequestEnabled: Boolean = true,
) {
    fun popularBannerStyle() = popularBannerStyle
    fun liveBannerStyle() = liveBannerStyle
    fun lineBannerStyle() = lineBannerStyle
    fun hasPopularBannerTitle() = popularBannerTitle
    fun hasLiveBannerTitle() = liveBannerTitle
    fun hasLineBannerTitle() = lineBannerTitle
    fun cyberSettings() = cyberSettings
    fun isEventGroupsImageEnabled() = eventGroupsImageEnabled
    fun isTopLiveChampsNewRequestEnabled() = topLiveChampsNewRequestEnabled
}

data class CyberSettings(private val popularVirtualSport: Boolean) {
    fun hasPopularVirtualSport() = popularVirtualSport
}
