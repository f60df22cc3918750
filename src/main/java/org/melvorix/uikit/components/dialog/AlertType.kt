package org.melvorix.uikit.components.dialog

enum class AlertType { INFO, WARNING, SUCCESS, ERROR }
