package config

/** The build's settings screen configuration. The settings screens only hand it on. */
class AppConfig
