package base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** A screen with its layout: injects in onAttach, then initializes and observes once its view exists. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    protected open fun injectDependencies() = Unit

    protected open fun onInitialize(savedInstanceState: Bundle?) = Unit

    protected open fun onObserveData() = Unit

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitialize(savedInstanceState)
        onObserveData()
    }
}

fun Fragment.setBackPressedHandler(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        },
    )
}

fun FragmentTransaction.setupTransaction(animate: Boolean) {
    setReorderingAllowed(true)
    if (animate) setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
}
