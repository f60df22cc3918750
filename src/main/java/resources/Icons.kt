package resources

/** The app's drawable ids (R.drawable), under the name that the screens use for icons. */
typealias Icons = org.melvorix.client1.R.drawable
