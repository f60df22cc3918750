/*
 * Receives each new video state; as a fun interface, a lambda can implement it.
 */
package org.melvorix.cyber.game.core.presentation.video

fun interface CyberVideoStateCallback {
    fun onStateChanged(state: CyberVideoState)
}
