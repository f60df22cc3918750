package org.melvorix.uikit.components.dialog.utils

enum class TypeButtonPlacement { HORIZONTAL, VERTICAL }
