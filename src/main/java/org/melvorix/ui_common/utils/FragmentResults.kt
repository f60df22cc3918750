package org.melvorix.ui_common.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import results.FragmentResultHelper

/** Listens for the result that a child screen or dialog sets under [requestKey]. */
fun Fragment.setResultListener(requestKey: String, listener: (requestKey: String, result: Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)
}

/** Listens for the first button of a dialog that this fragment shows under [requestKey]. */
fun Fragment.setResultListener(requestKey: String, onPositive: () -> Unit) {
    FragmentResultHelper.onPositiveResult(this, requestKey, onPositive)
}
