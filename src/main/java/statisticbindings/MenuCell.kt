/*
 * Defines a TextView subclass whose setTitle replaces the whole current text with the given title.
 */
package statisticbindings

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A menu row's title cell. */
class MenuCell(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setTitle(title: CharSequence) {
        text = title
    }
}
