/*
 * Gives the design system's resource classes short lowercase aliases for the screens.
 */
package designsystem

// The design system's resources under the names the screens use.
typealias strings = R.string
typealias colors = R.color
typealias dimens = R.dimen
typealias menus = R.menu
typealias ids = R.id
typealias icons = R.drawable
