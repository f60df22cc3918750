/*
 * Defines a closed set of screen actions, so a when over TopScreenAction can be exhaustive without
 * an else branch.
 */
package org.melvorix.top.impl.presentation

import headertag.TabHeaderTag

sealed interface TopScreenAction {

    data object ShowAccessDenied : TopScreenAction

    data object Default : TopScreenAction

    /**
     * Each tab-opening action wraps one TabHeaderTag in an inline value class, so usually no extra
     * wrapper object is allocated.
     */
    @JvmInline
    value class OpenSportTabByHeaderTag(val value: TabHeaderTag) : TopScreenAction

    @JvmInline
    value class OpenCyberTabByHeaderTag(val value: TabHeaderTag) : TopScreenAction

    @JvmInline
    value class OpenCasinoTabByHeaderTag(val value: TabHeaderTag) : TopScreenAction

    @JvmInline
    value class OpenOneXGamesTabByHeaderTag(val value: TabHeaderTag) : TopScreenAction

    @JvmInline
    value class OpenVirtualTabByHeaderTag(val value: TabHeaderTag) : TopScreenAction

    @JvmInline
    value class OpenDeepLink(val value: String) : TopScreenAction

}
