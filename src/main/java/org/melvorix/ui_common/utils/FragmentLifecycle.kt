/*
 * Both give the fragment's view lifecycle owner, which exists only while the fragment has a view.
 */
package org.melvorix.ui_common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** The lifecycle that a fragment's views live in. */
fun Fragment.getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

fun fragmentLifecycleOwner(fragment: Fragment): LifecycleOwner = fragment.getLifecycleOwner()
