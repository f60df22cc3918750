package vipcashbackparams

/** Whether the VIP cashback screen is opened from the casino. */
data class CasinoParams(val fromCasino: Boolean)
