package org.melvorix.ui_common.utils

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/** Runs [listener] with the results that this fragment's children post under [requestKey]. */
fun Fragment.setResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, this) { key, result -> listener(key, result) }
}

/** Runs [listener] with the Parcelable that a child posts under [requestKey], kept in the result under the same key. */
inline fun <reified T : Parcelable> Fragment.setParcelableResultListener(requestKey: String, crossinline listener: (T) -> Unit) =
    setResultListener(requestKey) { key, result -> BundleCompat.getParcelable(result, key, T::class.java)?.let { listener(it) } }

fun Fragment.closeKeyboard() {
    val view = activity?.currentFocus ?: return
    requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.applyPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)
