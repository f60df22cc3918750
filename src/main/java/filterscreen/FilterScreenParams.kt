/*
 * Names calendar.FilterParams as the filter screen's parameters; both names are the same type.
 */
package filterscreen

typealias FilterScreenParams = calendar.FilterParams
