/*
 * Static helpers read the display metrics, the configuration and the input service. dp uses the
 * system resources' density, while the other helpers read from the given context.
 */
package org.melvorix.ui_common.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import java.util.Locale
import kotlin.math.roundToInt

/** Screen sizes, the configuration's locale and the keyboard. */
object DimensionUtils {
    /** [value] dp in pixels. */
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Pixels of the current width, so the value changes with orientation.
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** A tablet: the shorter side is at least 600 dp. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /**
     * The first, preferred locale of the configuration's list.
     */
    fun getLocale(configuration: Configuration): Locale = configuration.locales[0]

    fun hideKeyboard(fragment: Fragment) {
        // Without a view, nothing is hidden.
        val view = fragment.view ?: return
        val manager = view.context.getSystemService(InputMethodManager::class.java)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
