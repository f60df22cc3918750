package com.melvorix.onexuser.domain.balance.model

/** When a balance refresh is made: NOW asks the server at once. */
enum class RefreshType { NOW }
