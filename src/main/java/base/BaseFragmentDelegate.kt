/*
 * Maps the security screens' hook names onto BaseFragment: inject runs as injectDependencies and
 * applyWindowInsets as initInsets, so BaseFragment's call order is unchanged. viewBinding calls
 * bind on requireView at every read. Each read therefore makes a fresh binding, and reading when
 * there is no view throws.
 */
package base

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * A [BaseFragment] under the hook names of the security screens: [inject] before creation,
 * [applyWindowInsets] once the view exists, and view bindings made on first use.
 */
abstract class BaseFragmentDelegate(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    open fun inject() {}

    open fun applyWindowInsets() {}

    override fun injectDependencies() = inject()

    override fun initInsets() = applyWindowInsets()

    /** The binding of the fragment's current view. */
    protected fun <T : ViewBinding> viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { fragment, _ -> bind(fragment.requireView()) }
}

/** Runs [action] instead of the default back navigation while the fragment's view exists. */
fun Fragment.setBackPressedListener(action: () -> Unit) {
    // The dispatcher calls the most recently added enabled callback, so this one overrides any
    // added before it.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = action()
    })
}
