package dialogresult

import androidx.fragment.app.Fragment
import results.FragmentResultHelper

/** Runs [listener] when the first button of the dialog shown in this fragment under [requestKey] is pressed. */
fun Fragment.setDialogResultListener(requestKey: String, listener: () -> Unit) =
    FragmentResultHelper.onPositiveResult(this, requestKey, listener)
