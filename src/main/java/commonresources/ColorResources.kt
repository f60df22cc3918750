package commonresources

/** The app's colour ids (R.color), under the name that the game screens use. */
typealias ColorResources = org.melvorix.client1.R.color
