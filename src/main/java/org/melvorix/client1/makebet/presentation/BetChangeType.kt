package org.melvorix.client1.makebet.presentation

/** How a bet's coefficient changed since it was shown. */
enum class BetChangeType { NONE, CHANGE_UP, CHANGE_DOWN, BLOCKED }
