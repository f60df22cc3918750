// Stand-in for the Fatman analytics SDK's tab bar events: keeps the (screen, tab) pairs logged.
package fatman

class BottomNavigationFatmanLogger {
    val tabsSelected = mutableListOf<Pair<String, String>>()

    fun logTabSelected(screenName: String, tag: String) {
        tabsSelected += screenName to tag
    }
}
