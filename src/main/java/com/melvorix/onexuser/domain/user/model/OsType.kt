package com.melvorix.onexuser.domain.user.model

/** The system of the device that started an operation. */
enum class OsType { ANDROID, IOS, WINDOWS, MAC_OS, LINUX, UNKNOWN }
