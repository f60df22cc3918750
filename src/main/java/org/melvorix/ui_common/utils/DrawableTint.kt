package org.melvorix.ui_common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.core.graphics.drawable.DrawableCompat
import colors.ColorUtils

/** Tints the drawable with the colour that the theme gives [attr]. */
fun Drawable.applyTint(context: Context, @AttrRes attr: Int) =
    DrawableCompat.setTint(DrawableCompat.wrap(this).mutate(), ColorUtils.getAttributeColor(context, attr))
