package pushsettings

/** The push-notification settings feature. Components only hand it on. */
class PushNotificationSettingsFeature
