/*
 * Resolves a theme attribute to a colour int, following references to the final value.
 */
package themes

import android.content.Context
import android.util.TypedValue

object ColorAttrResolver {
    /** The colour that the context's theme gives [attr]. */
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        // When the theme lacks the attribute, resolveAttribute returns false and data keeps
        // TypedValue's initial value.
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
