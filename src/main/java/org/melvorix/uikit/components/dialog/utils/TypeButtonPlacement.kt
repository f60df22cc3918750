package org.melvorix.uikit.components.dialog.utils

/** How an action dialog lays out its buttons. */
enum class TypeButtonPlacement { HORIZONTAL, VERTICAL }
