package com.melvorix.onexuser.presentation

/** Where a user flow (login, password restore, security) was started from. */
enum class NavigationEnum {
    LOGIN, MENU, SECURITY, UNKNOWN
}
