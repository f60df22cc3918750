package config

/** The app's configuration store; the screens that hold it only hand it on. */
interface ConfigRepository
