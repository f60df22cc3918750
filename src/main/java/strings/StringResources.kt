package strings

/** The app's string ids under the name the mappers use. */
typealias StringResources = org.melvorix.client1.R.string
