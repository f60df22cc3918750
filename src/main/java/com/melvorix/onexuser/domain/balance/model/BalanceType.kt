package com.melvorix.onexuser.domain.balance.model

/** The screen whose chosen account a balance is: each screen may bet from its own account. */
enum class BalanceType { MAKE_BET, BET_CONSTRUCTOR, GAMES, CASINO }
