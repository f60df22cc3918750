/*
 * Holds the server-decided settings as one immutable value and groups related switches into small
 * nested settings classes. Every field has a default, so any subset can be given and copy()
 * changes single fields. The accessor functions only forward to properties, and the banner ones
 * read through bannerSettings.
 */
package remoteconfig

import betsettings.BetSettings

import org.melvorix.remoteconfig.domain.models.TabBarConfigType
import org.melvorix.remoteconfig.domain.models.UpdateState

/** The app's settings that the server decides; the defaults are the plain app's. */
data class RemoteConfig(
    val tabBarConfigType: TabBarConfigType = TabBarConfigType.MAIN_BUTTON_ACCENT,
    val appUpdateSettings: AppUpdateSettings = AppUpdateSettings(),
    val balanceSettings: BalanceSettings = BalanceSettings(),
    val registrationSettings: RegistrationSettings = RegistrationSettings(),
    val profileSettings: ProfileSettings = ProfileSettings(),
    val bannerSettings: BannerSettings = BannerSettings(),
    val isBettingDisabled: Boolean = false,
    val hasBetConstructorTax: Boolean = false,
    val customerIoInAppEnabled: Boolean = false,
    val customerIoOnlyWithNotifications: Boolean = false,
    val hasConsultantChat: Boolean = false,
    val unreadMessagesCheckInterval: Long = 0L,
    val hasDepositLimits: Boolean = false,
    val hasDepositLockScreen: Boolean = false,
    val hasFinSecurity: Boolean = false,
    val hasKzFinSecurity: Boolean = false,
    val hasRealityCheck: Boolean = false,
    val isVerificationRequired: Boolean = false,
    val betSettings: BetSettings = BetSettings(),
    val cyberSettings: CyberSettings = CyberSettings(),
    val eventGroupsImageEnabled: Boolean = true,
    val topLiveChampsNewRequestEnabled: Boolean = true,
) {
    /**
     * Each accessor returns its property unchanged; Kotlin lets a property and a function share a
     * name, so cyberSettings() and cyberSettings coexist.
     */
    fun cyberSettings(): CyberSettings = cyberSettings

    fun isEventGroupsImageEnabled(): Boolean = eventGroupsImageEnabled

    fun isTopLiveChampsNewRequestEnabled(): Boolean = topLiveChampsNewRequestEnabled

    /**
     * Banner styles and title switches all come from bannerSettings, so replacing that one object
     * with copy() changes all six answers together.
     */
    fun popularBannerStyle(): String = bannerSettings.popularStyle

    fun liveBannerStyle(): String = bannerSettings.liveStyle

    fun lineBannerStyle(): String = bannerSettings.lineStyle

    fun hasPopularBannerTitle(): Boolean = bannerSettings.hasPopularTitle

    fun hasLiveBannerTitle(): Boolean = bannerSettings.hasLiveTitle

    fun hasLineBannerTitle(): Boolean = bannerSettings.hasLineTitle
}

/**
 * The nested settings default to UpdateState.NO_UPDATE, refresh off, no socials and profile
 * enabled, matching the no-argument instances RemoteConfig builds by default.
 */
data class AppUpdateSettings(val updateState: UpdateState = UpdateState.NO_UPDATE)

data class BalanceSettings(val refreshEnabled: Boolean = false)

data class RegistrationSettings(val hasSocials: Boolean = false)

data class ProfileSettings(val isEnabled: Boolean = true)

/** The cyber section's banners: a style name and whether a title shows, per screen kind. */
data class BannerSettings(
    val popularStyle: String = "",
    val liveStyle: String = "",
    val lineStyle: String = "",
    val hasPopularTitle: Boolean = false,
    val hasLiveTitle: Boolean = false,
    val hasLineTitle: Boolean = false,
)

/** The cyber section's switches. */
data class CyberSettings(val hasPopularVirtualSport: Boolean = true) {
    /**
     * Forwards the property just as RemoteConfig's accessors do; the default true keeps popular
     * virtual sport on unless a value is given.
     */
    fun hasPopularVirtualSport(): Boolean = hasPopularVirtualSport
}
