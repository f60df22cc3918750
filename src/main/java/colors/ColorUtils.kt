/*
 * Gives view code a colour, either from a colour resource id or from a theme attribute.
 */
package colors

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorUtils {
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour that the context's theme gives the attribute [attr]. */
    @ColorInt
    fun getAttributeColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A resolved attribute either points at a colour resource, with a non-zero resourceId that
        // is then looked up, or holds the colour itself in data, which is returned as is.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
