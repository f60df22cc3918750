package org.melvorix.ui_common.utils

fun String?.orDefault(default: String): String = this ?: default
