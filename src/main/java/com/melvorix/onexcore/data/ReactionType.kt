package com.melvorix.onexcore.data

/** The user's actions that the target statistics count. */
enum class ReactionType { ACTION_DO_BET }
