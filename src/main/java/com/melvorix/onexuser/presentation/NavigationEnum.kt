package com.melvorix.onexuser.presentation

/** Where a security flow was opened from, so that it returns there. */
enum class NavigationEnum { UNKNOWN, LOGIN, MENU, SECURITY }
