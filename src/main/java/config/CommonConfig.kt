package config

/** The build's common settings: [configIds] name the optional features it has. */
data class CommonConfig(val configIds: List<Int>)
