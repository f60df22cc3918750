package screens

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A screen of the app-wide screen factory: a Cicerone fragment screen. */
typealias AppScreen = FragmentScreen
