package resources

/** The app's string resource ids (R.string), under the name that the screens use for them. */
typealias StringResources = org.melvorix.client1.R.string
