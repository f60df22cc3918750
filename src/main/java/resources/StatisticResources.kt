/*
 * Two names for the same dimension class; either can be used.
 */
package resources

/** The app's dimension resource ids (R.dimen), under the names that the screens use for them. */
typealias DimensionResources = org.melvorix.client1.R.dimen

typealias Dimens = org.melvorix.client1.R.dimen
