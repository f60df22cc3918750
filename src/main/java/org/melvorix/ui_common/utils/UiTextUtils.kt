package org.melvorix.ui_common.utils

import android.content.Context
import uitext.UiText

fun UiText.toText(context: Context): CharSequence = when (this) {
    is UiText.UiTextPlain -> value()
    is UiText.UiTextRes -> context.getString(resId(), *args())
    is UiText.UiTextResWithIntArgs -> context.getString(resId(), *intArgs().toTypedArray())
    is UiText.UiTextCollection -> context.getString(resId(), *items().map { it.toText(context) }.toTypedArray())
}
