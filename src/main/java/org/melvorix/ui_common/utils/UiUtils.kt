package org.melvorix.ui_common.utils

/** The UI helpers that the email screens hand on. */
interface UiUtils
