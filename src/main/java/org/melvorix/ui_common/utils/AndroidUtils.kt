/*
 * A stateless singleton of helpers for screen metrics and unit conversion, soft-keyboard show and
 * hide, posting work to the main thread, switching the app locale, reading the network type and
 * handling overlay permission. The size queries read the context's DisplayMetrics, while the
 * getReal* pair asks the default display for its real metrics, and getAspectRatio builds on those.
 * Every delayed or keyboard helper posts to a new Handler on the main looper, so callbacks always
 * run on the UI thread. setAppLanguage goes through updateLocale, which on API 24 and later hands
 * off to applyLocales.
 */
package org.melvorix.ui_common.utils

import resources.BoolResources
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.LocaleList
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

object AndroidUtils {

    fun alwaysFalse(): Boolean = false

    @Suppress("NOTHING_TO_INLINE")
    private inline fun doNothing() = Unit

    /**
     * The safe cast means a missing InputMethodManager only skips the hide; function still runs
     * afterwards either way.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun hideSoftInputAndRun(context: Context, windowToken: IBinder?, function: () -> Unit) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
        function()
    }

    /**
     * Unlike the hide path this uses a hard cast, so an absent service throws instead of being
     * skipped.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun showSoftInput(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, 0)
    }

    /**
     * Each call registers a new LayoutChangeListener wrapper, so calling it twice for one view
     * makes the listener fire twice per layout.
     */
    fun addLayoutChangeListener(view: View, listener: (View) -> Unit) {
        view.addOnLayoutChangeListener(LayoutChangeListener(listener))
    }

    /**
     * Read from a boolean resource, so the answer follows whichever resource qualifiers match the
     * current configuration, not the measured screen.
     */
    fun isLandscape(context: Context): Boolean {
        return context.resources.getBoolean(BoolResources.isLand)
    }

    fun isTablet(context: Context): Boolean {
        return context.resources.getBoolean(BoolResources.isTablet)
    }

    /**
     * On API 30 and later, orientation comes from the current window bounds, so a split-screen
     * window is judged by its own shape; older versions compare the DisplayMetrics width and
     * height. A square area counts as not landscape in both branches.
     */
    fun isTabletLandscape(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics
            val isLandOrientation = bounds.bounds.width() > bounds.bounds.height()
            return isTablet(context) && isLandOrientation
        }

        val isLandOrientation =
            context.resources.displayMetrics.widthPixels > context.resources.displayMetrics.heightPixels

        return isTablet(context) && isLandOrientation
    }

    /**
     * A density of 1.5 is the hdpi bucket, so this is true for ldpi, mdpi and hdpi screens.
     */
    fun isLdpi(context: Context): Boolean {
        return context.resources.displayMetrics.density <= 1.5
    }

    /**
     * 320 dpi is xhdpi, so xhdpi and every lower bucket count as low density.
     */
    fun isLowDensity(context: Context): Boolean =
        context.resources.displayMetrics.densityDpi <= 320

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        return context.resources.displayMetrics
    }

    fun getScreenHeight(context: Context): Int {
        return getDisplayMetrics(context).heightPixels
    }

    /**
     * Each axis is turned into inches by dividing pixels by that axis's physical dpi, then
     * Pythagoras gives the diagonal; 1080x1920 at 420 dpi gives about 2.57 and 4.57 inches, so
     * about 5.25 inches.
     */
    fun getScreenDiagonal(context: Context): Double {
        val widthInches = getScreenWidth(context).toDouble() / getDisplayMetrics(context).xdpi
        val heightInches = getScreenHeight(context).toDouble() / getDisplayMetrics(context).ydpi
        return sqrt(widthInches.pow(2) + heightInches.pow(2))
    }

    fun getScreenSize(context: Context): Size {
        return Size(
            getDisplayMetrics(context).widthPixels,
            getDisplayMetrics(context).heightPixels
        )
    }

    fun getScreenWidth(context: Context): Int {
        return getDisplayMetrics(context).widthPixels
    }

    /**
     * The product is rounded up, so 1 dp at density 2.625 gives 3 px; negative values round toward
     * zero (-2.625 gives -2), and 0 returns early without reading metrics.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return if (dp == 0.0f) {
            0
        } else Math.ceil((getDisplayMetrics(context).density * dp).toDouble()).toInt()
    }

    fun dpToPxFloat(context: Context, dp: Float): Float {
        return if (dp == 0.0f) {
            0.0f
        } else Math.ceil((getDisplayMetrics(context).density * dp).toDouble()).toFloat()
    }

    /**
     * No rounding here, so it only roughly undoes dpToPx, which rounds up.
     */
    fun pxToDp(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
    }

    fun pxToSp(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.scaledDensity
    }

    /**
     * scaledDensity includes the user's font-size setting, so the result grows with system font
     * scale; rounding up works as in dpToPx.
     */
    fun spToPx(context: Context, sp: Float): Int {
        return if (sp == 0.0f) {
            0
        } else Math.ceil((getDisplayMetrics(context).scaledDensity * sp).toDouble()).toInt()
    }

    /**
     * Landscape tablets get width over height and every other case gets height over width, so a
     * phone held sideways yields a value below 1. Going through the Float's string form makes the
     * one-decimal HALF_UP rounding act on the printed value: 2400x1080 gives 2.222… then 2.2, and
     * 1920x1080 gives 1.777… then 1.8.
     */
    fun Context.getAspectRatio(): Float {
        val curHeight = getRealScreenHeight()
        val curWidth = getRealScreenWidth()
        val isLandscapeTablet =
            curWidth > curHeight && resources.getBoolean(BoolResources.isTablet)
        return if (isLandscapeTablet) {
            BigDecimal((curWidth.toFloat() / curHeight).toString())
                .setScale(1, RoundingMode.HALF_UP)
                .toFloat()
        } else {
            BigDecimal((curHeight.toFloat() / curWidth).toString())
                .setScale(1, RoundingMode.HALF_UP)
                .toFloat()
        }
    }

    /**
     * getRealMetrics fills in the full display size, which can be larger than getScreenHeight when
     * system decorations are left out of the resource metrics.
     */
    fun Context.getRealScreenHeight(): Int {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * The extension below also compiles to a getRealScreenWidth(Context) method on this object, so
     * the JvmName keeps the two JVM signatures from clashing.
     */
    @JvmName("realScreenWidth")
    fun getRealScreenWidth(context: Context): Int = context.getRealScreenWidth()

    fun Context.getRealScreenWidth(): Int {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * Always posts, even when already on the main thread, so the runnable runs on a later loop
     * turn and never inline.
     */
    fun runOnUiThread(runnable: () -> Unit) {
        Handler(Looper.getMainLooper()).post { runnable() }
    }

    /**
     * A zero delay takes the plain post path; any other value is passed to postDelayed as
     * milliseconds.
     */
    fun runDelayed(runnable: () -> Unit, delay: Int) {
        if (delay == 0) {
            runOnUiThread(runnable)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ runnable() }, delay.toLong())
        }
    }

    /**
     * Waits a fixed 500 ms before asking the input method to show the keyboard for view.
     */
    fun showSoftInputDelayed(context: Context, view: View) {
        Handler(Looper.getMainLooper()).postDelayed({ showSoftInput(context, view) }, 500)
    }

    fun hideKeyboard(context: Context, view: View?, delay: Int) = hideSoftInputDelayed(context, view, delay)

    /**
     * A null view returns at once and action never runs. The window token is captured now, at call
     * time, and action runs on the main thread right after the hide request, once the delay ends.
     */
    fun hideSoftInputDelayed(context: Context, view: View?, delay: Int, action: () -> Unit = ::doNothing) {
        if (view == null) return
        val windowToken = view.windowToken
        Handler(Looper.getMainLooper()).postDelayed({ hideSoftInputAndRun(context, windowToken, action) }, delay.toLong())
    }

    /**
     * Locale(lang) takes lang as a language code. Both the given context and, when it differs, the
     * application context are updated, so resources resolved from either use the new language.
     */
    fun setAppLanguage(context: Context, lang: String) {
        val locale = Locale(lang)
        updateLocale(context, locale)
        val appContext = context.applicationContext
        if (appContext != context) {
            updateLocale(appContext, locale)
        }
    }

    fun isRtl(context: Context): Boolean {
        return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Returns "wifi", "cell", "noNetwork", or "fail" when any exception is thrown; Wi-Fi wins when
     * both Wi-Fi and mobile report connected.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String {
        var result = "fail"
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            if (cm != null) {
                val wifiCheck = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                val mobileCheck = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                result = if (wifiCheck?.isConnected == true) {
                    "wifi"
                } else if (mobileCheck?.isConnected == true) {
                    "cell"
                } else {
                    "noNetwork"
                }
            } else {
                result = "noNetwork"
            }
        } catch (ignored: Exception) { }
        return result
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; if no app handles the
     * URI, startActivity's ActivityNotFoundException reaches the caller.
     */
    fun openUrl(context: Context, url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.data = Uri.parse(url)
        context.startActivity(i)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestOverlayPermission(context: Context) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}")
        )
        // If no activity resolves the overlay-settings intent, the method does nothing at all.
        val resolveInfo = context.packageManager.resolveActivity(intent, 0)
        if (resolveInfo != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    fun canDrawOverlays(context: Context): Boolean {
        // Before API 23 the overlay permission is granted at install time, so true is returned
        // without a check.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true else Settings.canDrawOverlays(context)
    }

    fun getOverlayWindowType(): Int {
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // releases use TYPE_SYSTEM_ALERT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
    }

    fun getCurrentLocale(context: Context): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }

    @Suppress("DEPRECATION")
    fun updateLocale(context: Context, locale: Locale) {
        // The JVM default locale is set before the equality check, so it changes even when the
        // method returns early.
        Locale.setDefault(locale)
        val res = context.resources
        val config = res.configuration
        if (DimensionUtils.getLocale(config) == locale) {
            return
        }
        // A copy is edited and applied through updateConfiguration, so the live configuration
        // object is never changed in place.
        val newConfig = Configuration(res.configuration)
        if (isSdkAtLeast(Build.VERSION_CODES.N)) {
            applyLocales(newConfig, locale)
        } else if (isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            newConfig.setLocale(locale)
        } else {
            newConfig.locale = locale
        }
        res.updateConfiguration(newConfig, res.displayMetrics)
    }

    @SuppressLint("NewApi")
    fun applyLocales(newConfig: Configuration, locale: Locale) {
        // LinkedHashSet keeps insertion order and drops duplicates, so the chosen locale comes
        // first, followed by the default list without repeats: choosing fr with defaults [en_US,
        // fr] yields [fr, en_US].
        val localeSet = LinkedHashSet<Locale>()
        localeSet.add(locale)

        val defaultConfig = LocaleList.getDefault()
        for (i in 0 until defaultConfig.size()) {
            localeSet.add(defaultConfig[i])
        }

        newConfig.setLocales(LocaleList(*localeSet.toTypedArray()))
    }

    fun isSdkAtLeast(sdkVersion: Int): Boolean {
        return Build.VERSION.SDK_INT >= sdkVersion
    }
}

/** These pixels in dp, by the display's density. */
fun Int.pxToDp(): Int = (this / android.content.res.Resources.getSystem().displayMetrics.density).toInt()
