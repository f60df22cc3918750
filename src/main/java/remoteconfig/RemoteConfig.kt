package remoteconfig

/** The app's settings that the server can switch. */
data class RemoteConfig(val bettingDisabled: Boolean = false)
