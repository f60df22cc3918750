/*
 * Debounces clicks using the gap held by an Interval.
 */
package clicks

import android.view.View
import org.melvorix.uikit.utils.debounce.Interval

fun View.setClickListener(interval: Interval, onClick: (View) -> Unit) = setDebouncedClickListener(interval.millis, onClick)
