// Stand-in for the analytics SDK's bet constructor events: keeps them in order; nothing is sent anywhere.
package analytics

class BetConstructorAnalytics {
    val events = mutableListOf<String>()

    fun logMakeBet(group: Long, betId: String) {
        events += "make_bet group=$group bet=$betId"
    }

    fun logMakeBetError(error: String) {
        events += "make_bet_error $error"
    }
}
