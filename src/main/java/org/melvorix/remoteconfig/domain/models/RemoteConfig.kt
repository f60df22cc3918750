package org.melvorix.remoteconfig.domain.models

import betsettings.BetSettings

enum class TabBarConfigType { MAIN_BUTTON_ACCENT, MAIN_BUTTON_LOGO, BUBBLE_SELECTION, COLOR_SELECTION, BACKGROUND_SELECTION }

enum class UpdateState { NONE, SIMPLE_UPDATE, HARD_UPDATE }

class BalanceSettings(val refreshEnabled: Boolean = true)

class AppUpdateSettings(val updateState: UpdateState = UpdateState.NONE)

class RegistrationSettings(val hasSocials: Boolean = false)

/** The app's remote switches, with the values the app ships with. */
data class RemoteConfig(
    val tabBarConfigType: TabBarConfigType = TabBarConfigType.MAIN_BUTTON_LOGO,
    val isBettingDisabled: Boolean = false,
    val customerIoOnlyWithNotifications: Boolean = true,
    val customerIoInAppEnabled: Boolean = false,
    val isVerificationRequired: Boolean = false,
    val hasRealityCheck: Boolean = false,
    val hasDepositLimits: Boolean = false,
    val hasDepositLockScreen: Boolean = false,
    val hasFinSecurity: Boolean = false,
    val hasKzFinSecurity: Boolean = false,
    val hasConsultantChat: Boolean = false,
    val unreadMessagesCheckInterval: Long = 60_000L,
    val balanceSettings: BalanceSettings = BalanceSettings(),
    val appUpdateSettings: AppUpdateSettings = AppUpdateSettings(),
    val registrationSettings: RegistrationSettings = RegistrationSettings(),
    val betSettings: BetSettings = BetSettings(),
)
