/*
 * Gives screen fragments fixed hook points. The base calls the hooks from onAttach and
 * onViewCreated in a set order, so each hook can rely on the earlier ones having run. Subclasses
 * override only the hooks they need. setBackPressedHandler and setupTransaction work on any
 * fragment.
 */
package base

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A screen's fragment with its layout: dependencies are injected when it is attached, before it is created,
 * then, once its view exists, insets, status bar, views and data observers are set up in turn.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    open fun injectDependencies() {}

    open fun initInsets() {}

    open fun initStatusBar() {}

    open fun onInitView(savedInstanceState: Bundle?) {}

    open fun onObserveData() {}

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so injected fields are set before onCreate.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the view lifecycle exists. Observers come last, after the views they
        // update are ready.
        super.onViewCreated(view, savedInstanceState)
        initInsets()
        initStatusBar()
        onInitView(savedInstanceState)
        onObserveData()
    }
}

/**
 * Call only after the view exists, since viewLifecycleOwner throws otherwise. The callback is
 * dropped when the view is destroyed.
 */
fun Fragment.setBackPressedHandler(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        },
    )
}

fun FragmentTransaction.setupTransaction(animate: Boolean) {
    // Lets the FragmentManager reorder and merge this transaction's operations. The fade is added
    // only when animate is true.
    setReorderingAllowed(true)
    if (animate) setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
}
