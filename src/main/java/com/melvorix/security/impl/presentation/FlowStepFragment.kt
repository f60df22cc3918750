/*
 * Base of the registration and security flow steps. It fills the shared layout from the subclass's
 * titleRes, message, inputHintRes and actionRes, and sends the button's press to onAction. While
 * resumed, it registers a navigator for its container with the RegistrationSecurityModule.
 * Subclasses move with open and back on the parent FragmentManager's back stack, and run server
 * calls through request, which is tied to the view.
 */
package com.melvorix.security.impl.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import navigator.AuthAppNavigator
import org.melvorix.client1.R
import org.platform.app.ApplicationLoader
import org.platform.app.RegistrationSecurityModule

/**
 * One step of a registration or security flow: a title, what the step is about, an input when the
 * step asks for one, choices, and an action button.
 */
abstract class FlowStepFragment : Fragment(R.layout.fragment_flow_step) {
    protected abstract val titleRes: Int
    protected open val actionRes: Int = R.string.flow_continue
    /** The input's hint; null when the step asks for nothing. */
    protected open val inputHintRes: Int? = null

    protected open fun message(): String = ""
    protected open fun onAction(input: String) = back()

    /**
     * Looked up through the Application on each access, so it needs the fragment to be attached;
     * before that, requireActivity throws.
     */
    protected val module: RegistrationSecurityModule
        get() = (requireActivity().application as ApplicationLoader).appComponent.registrationSecurity

    protected val messageView: TextView get() = requireView().requireViewById(R.id.flowMessage)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.flowTitle).setText(titleRes)
        messageView.text = message()
        val input = view.requireViewById<EditText>(R.id.flowInput)
        // When there is no hint, the input is hidden and onAction then gets an empty string.
        inputHintRes?.let { input.setHint(it) } ?: run { input.visibility = View.GONE }
        view.requireViewById<Button>(R.id.flowAction).apply {
            setText(actionRes)
            setOnClickListener { onAction(input.text.toString()) }
        }
    }

    /** While the step is shown, the flows' router (RegistrationRouter) opens its screens in the step's container. */
    override fun onResume() {
        super.onResume()
        // id is the container this fragment was added to, so the navigator opens screens where the
        // step stands.
        module.setFlowNavigator(this, AuthAppNavigator(requireActivity(), id, parentFragmentManager))
    }

    override fun onPause() {
        // Removed before super.onPause, so the module stops using this step's navigator as soon as
        // the step leaves the foreground.
        module.removeFlowNavigator(this)
        super.onPause()
    }

    /** Adds a choice that runs [action]. */
    protected fun addChoice(text: String, action: () -> Unit) {
        requireView().requireViewById<LinearLayout>(R.id.flowItems).addView(
            Button(requireContext()).apply { this.text = text; setOnClickListener { action() } }
        )
    }

    /** Opens [screen] in this step's place; back returns here. */
    protected fun open(screen: Screen) = open((screen as FragmentScreen).createFragment(parentFragmentManager.fragmentFactory))

    protected fun open(fragment: Fragment) {
        // Replaces whatever the container shows, and names the back-stack entry after the new
        // fragment's class.
        parentFragmentManager.beginTransaction().replace(id, fragment).addToBackStack(fragment.javaClass.name).commit()
    }

    protected fun back() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
    }

    /** Runs a server call; a failure shows its message in the step (a call cancelled with the view shows nothing). */
    protected fun request(call: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                call()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageView.text = getString(R.string.flow_request_error, e.message.orEmpty())
            }
        }
    }

    companion object {
        /**
         * Sets the arguments and returns the same fragment, so a newInstance can be written as one
         * expression.
         */
        fun <T : Fragment> T.withArguments(arguments: Bundle): T = apply { this.arguments = arguments }
    }
}
