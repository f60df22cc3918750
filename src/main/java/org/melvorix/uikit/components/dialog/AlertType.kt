package org.melvorix.uikit.components.dialog

/** The kind of an action dialog: a plain notice or a warning. */
enum class AlertType { INFO, WARNING }
