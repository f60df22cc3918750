package analytics

/** The bet constructor's analytics events, kept in order; nothing is sent anywhere here. */
class BetConstructorAnalytics {
    val events = mutableListOf<String>()

    fun logMakeBet(group: Long, betId: String) {
        events += "make_bet group=$group bet=$betId"
    }

    fun logMakeBetError(error: String) {
        events += "make_bet_error $error"
    }
}
