/*
 * Cleanup returned by the video composable's DisposableEffect. It removes the tagged player from
 * the fragment's child manager, then releases the list pin if one was taken.
 */
package org.melvorix.cyber.game.core.presentation.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.layout.PinnableContainer
import androidx.fragment.app.Fragment

class VideoStreamDisposable(
    private val fragment: Fragment,
    private val pinnedHandler: PinnableContainer.PinnedHandle?,
) : DisposableEffectResult {

    override fun dispose() {
        dismissVideoFragment(fragment.childFragmentManager)
        pinnedHandler?.release()
    }
}
