package org.melvorix.uikit.utils.debounce

/** How long after a taken tap further taps are dropped. */
enum class Interval(val millis: Long) { INTERVAL_500(500L) }
