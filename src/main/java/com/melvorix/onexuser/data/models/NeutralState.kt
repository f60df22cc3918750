package com.melvorix.onexuser.data.models

/** The neutral state a SMS activation starts from. */
enum class NeutralState { NONE }
