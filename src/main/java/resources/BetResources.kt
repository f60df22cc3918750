/*
 * Short aliases for the app's R classes and for the platform's theme attributes.
 */
package resources

/** The app's string, colour and theme-attribute ids under the names that the make-bet screens use. */
typealias Strings = org.melvorix.client1.R.string
typealias Colors = org.melvorix.client1.R.color
typealias Attrs = android.R.attr
