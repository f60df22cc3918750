package org.melvorix.ui_common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow with [action] while the fragment's view is at least in [state]. */
fun <T> Flow<T>.observeWithLifecycle(
    fragment: Fragment,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
): Job {
    val owner = fragment.viewLifecycleOwner
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) { collect { action(it) } }
    }
}
