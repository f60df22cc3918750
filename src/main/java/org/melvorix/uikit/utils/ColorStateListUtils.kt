/*
 * Reads one colour attribute from a styled attribute array as a ColorStateList, or returns null
 * when the attribute is absent.
 */
package org.melvorix.uikit.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.core.content.ContextCompat

object ColorStateListUtils {
    /** The colour at [index]: a colour state list resource, or a plain colour; null when there is none. */
    fun getColorStateList(attributes: TypedArray, context: Context, index: Int): ColorStateList? {
        if (!attributes.hasValue(index)) return null
        val resourceId = attributes.getResourceId(index, 0)
        // A non-zero resource id means the attribute points at a colour resource, which is
        // resolved against the context; otherwise the colour is read inline.
        return if (resourceId != 0) ContextCompat.getColorStateList(context, resourceId) else attributes.getColorStateList(index)
    }
}
