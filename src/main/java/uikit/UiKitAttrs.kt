package uikit

/** The UI kit's theme attributes. */
typealias UiKitAttrs = uikit.R.attr
