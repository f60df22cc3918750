package app.security.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A fragment screen made by [creator], cleared container, no key of its own. */
internal fun FragmentScreen.Companion.b(creator: (FragmentFactory) -> Fragment): FragmentScreen =
    FragmentScreen(fragmentCreator = object : Creator<FragmentFactory, Fragment> {
        override fun create(argument: FragmentFactory): Fragment = creator(argument)
    })
