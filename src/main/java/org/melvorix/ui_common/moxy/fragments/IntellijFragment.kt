/*
 * Base for Moxy screens: subclasses give the layout and may give a title, a status bar colour and
 * hooks. The lifecycle calls these in a fixed order: injectDependencies, super.onCreate,
 * inflation, the status bar colour, onInitViews, then onFragmentReady.
 */
package org.melvorix.ui_common.moxy.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import moxy.MvpAppCompatFragment

/**
 * A Moxy screen: dependencies are injected before Moxy creates the presenter, the view is
 * inflated from [getLayoutResId], and [onInitViews] runs once it exists.
 */
abstract class IntellijFragment : MvpAppCompatFragment() {

    /** The colour resource of the status bar while this screen shows; 0 keeps the current one. */
    @ColorRes
    open val statusBarColor: Int = 0

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Zero when a subclass gives no title resource.
     */
    @StringRes
    open fun getTitleResId(): Int = 0

    open fun injectDependencies() {}

    open fun onInitViews() {}

    /** Called once the view is set up: the place to listen for dialog results. */
    open fun onFragmentReady() {}

    /** The text that tells the user of [throwable]. */
    fun errorText(throwable: Throwable): String = throwable.localizedMessage ?: throwable.toString()

    /** Whether the app's tab bar shows under this screen. */
    open fun showNavBar(): Boolean = true

    /** Called when the tab that holds this screen is shown again. */
    open fun onTabShown() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    /**
     * The view is not attached to the container here; the fragment manager adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (statusBarColor != 0) {
            // The resource id is resolved to a colour through the fragment's context before it is
            // set on the activity's window.
            requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
        }
        onInitViews()
        // Runs after onInitViews, so views are initialized by the time result listeners are
        // registered.
        onFragmentReady()
    }
}
