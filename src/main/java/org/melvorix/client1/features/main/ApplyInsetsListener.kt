/*
 * On every insets dispatch, reads the system-bar insets and writes all four sides onto the view,
 * either as padding or through the setMargins helper. The values set before, including those from
 * the layout, are overwritten.
 */
package org.melvorix.client1.features.main

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import org.melvorix.ui_common.utils.setMargins

/** Keeps the view clear of the system bars: as padding when [addPadding], else as margins. */
class ApplyInsetsListener(private val addPadding: Boolean) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (addPadding) {
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        } else {
            view.setMargins(start = bars.left, top = bars.top, end = bars.right, bottom = bars.bottom)
        }
        // The insets are returned as received rather than consumed, so child views still get them.
        return insets
    }
}
