package extensions

import androidx.fragment.app.Fragment
import results.FragmentResultHelper

/** Runs [listener] when the dialog shown on this fragment's child manager answers under [requestKey]. */
fun Fragment.setResultListener(requestKey: String, listener: () -> Unit) =
    FragmentResultHelper.setResultListener(this, requestKey, listener)
