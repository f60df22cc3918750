package resources

/** The app's animation ids (R.anim), under the name that the navigators use. */
typealias AnimResources = org.melvorix.client1.R.anim
