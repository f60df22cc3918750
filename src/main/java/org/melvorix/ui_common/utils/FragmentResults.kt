/*
 * Extensions for fragment results, the keyboard and padding. The results heard are only those of
 * child fragments, set through their parentFragmentManager.
 */
package org.melvorix.ui_common.utils

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import results.FragmentResultHelper

/** Listens for the result that a child screen or dialog sets under [requestKey]. */
fun Fragment.setResultListener(requestKey: String, listener: (requestKey: String, result: Bundle) -> Unit) {
    // The fragment is the lifecycle owner, so results are delivered once it is started, and the
    // listener is dropped when it is destroyed.
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)
}

/** Listens for the first button of a dialog that this fragment shows under [requestKey]. */
fun Fragment.setResultListener(requestKey: String, onPositive: () -> Unit) {
    FragmentResultHelper.onPositiveResult(this, requestKey, onPositive)
}

/** Runs [listener] with the Parcelable that a child posts under [requestKey], kept in the result under the same key. */
inline fun <reified T : Parcelable> Fragment.setParcelableResultListener(requestKey: String, crossinline listener: (T) -> Unit) =
    setResultListener(requestKey) { key, result -> BundleCompat.getParcelable(result, key, T::class.java)?.let { listener(it) } }

fun Fragment.closeKeyboard() {
    // Uses the activity's focused view, which need not be inside this fragment; with no focus
    // there is nothing to hide.
    val view = activity?.currentFocus ?: return
    requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Sides left unnamed keep their current padding: applyPadding(top = 8) changes only the top.
 */
fun View.applyPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)
