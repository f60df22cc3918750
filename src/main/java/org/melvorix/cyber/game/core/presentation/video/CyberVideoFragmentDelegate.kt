/*
 * Shows a game video player or a placeholder inside a fragment container, driven by the video
 * state flow of a VideoStreamContract. setup wires everything once: it registers a fragment result
 * listener for landscape video requests and starts collecting the state while the view lifecycle
 * is at least started. Each state is rendered by adding, keeping or removing a tagged child
 * fragment and toggling the placeholder, and is then passed to the caller's
 * CyberVideoStateCallback. The tag is the only link between emissions, so the child fragment
 * manager is the shared state.
 */
package org.melvorix.cyber.game.core.presentation.video

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import factory.GameVideoFragmentFactory

import kotlinx.coroutines.launch

import org.melvorix.game_broadcasting.api.presentation.models.GameVideoUiConfig
import org.melvorix.ui_common.utils.fragmentLifecycleOwner
import org.melvorix.ui_common.utils.updateVisibility

import params.GameBroadcastingParams
import request.LandscapeVideoRequest
import resources.Dimens

class CyberVideoFragmentDelegate(
    private val gameVideoFragmentFactory: GameVideoFragmentFactory
) {

    fun setup(
        fragment: Fragment,
        cyberVideoViewModel: VideoStreamContract,
        fragmentContainer: FrameLayout,
        videoPlaceholderView: VideoPlaceholderView,
        sportId: Long,
        cyberVideoStateCallback: CyberVideoStateCallback
    ) {
        // Landscape video requests posted under this key are unpacked and forwarded to the view
        // model's handleResult.
        fragment.setFragmentResultListener(KEY_LANDSCAPE_VIDEO_REQUEST) { _, bundle ->
            onLandscapeVideoRequest(cyberVideoViewModel, bundle)
        }
        val lifecycleOwner = fragmentLifecycleOwner(fragment)
        // Render the video state only while the owner is at least started
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarts from the
            // flow's current value when it comes back, so the view is re-rendered after each
            // return to the foreground.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cyberVideoViewModel.state.collect {
                    renderVideoState(
                        fragment.childFragmentManager,
                        fragmentContainer,
                        videoPlaceholderView,
                        it,
                        cyberVideoViewModel::onPlaceholderPlayClick
                    )
                    // The callback runs only after the views and the child fragment already
                    // reflect the new state.
                    cyberVideoStateCallback.onStateChanged(it)
                }
            }
        }
        // The sport id is applied at setup and is not changed later by any state.
        videoPlaceholderView.setPlaceholder(sportId)
    }

    private fun addVideoFragment(
        fragmentManager: FragmentManager,
        fragmentContainer: FrameLayout,
        gameBroadcastingParams: GameBroadcastingParams
    ) {
        val fragment = gameVideoFragmentFactory.create(
            gameBroadcastingParams,
            GameVideoUiConfig(
                GameVideoUiConfig.RatioType.RATIO_16_9.value,
                Dimens.corner_radius_16,
                -1,
                -1
            )
        )

        // Replacing under a fixed tag lets renderVideoState and removeVideoFragment find this
        // fragment later; commitAllowingStateLoss lets the transaction commit even if it runs
        // after state has been saved.
        fragmentManager
            .beginTransaction()
            .replace(
                fragmentContainer.id,
                fragment,
                VIDEO_FRAGMENT_TAG
            )
            .commitAllowingStateLoss()
    }

    fun removeVideoFragment(fragmentManager: FragmentManager) {
        val fragment = fragmentManager.findFragmentByTag(VIDEO_FRAGMENT_TAG)
        if (fragment != null) {
            // commitNow removes the fragment synchronously, so a following EnabledState lookup by
            // tag already returns null and a new player is added.
            fragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitNow()
        }
    }

    private fun renderVideoState(
        fragmentManager: FragmentManager,
        fragmentContainer: FrameLayout,
        videoPlaceholderView: VideoPlaceholderView,
        cyberVideoState: CyberVideoState,
        onVideoPlayClick: () -> Unit
    ) {
        when (cyberVideoState) {
            is CyberVideoState.DisabledState -> {
                // Disabled keeps the container shown but swaps the player for the placeholder and
                // its play button.
                fragmentContainer.updateVisibility(true)
                videoPlaceholderView.isVisible = true
                videoPlaceholderView.setOnPlayClick(onVideoPlayClick)
                removeVideoFragment(fragmentManager)
            }

            is CyberVideoState.NoneState -> {
                // None hides the container and also drops any running player.
                fragmentContainer.updateVisibility(false)
                fragmentContainer.isVisible = false
                removeVideoFragment(fragmentManager)
            }

            is CyberVideoState.EnabledState -> {
                // A player is added only when none is tagged yet, so repeated EnabledState
                // emissions keep the existing fragment even if their broadcasting params differ.
                val fragment = fragmentManager.findFragmentByTag(VIDEO_FRAGMENT_TAG)
                fragmentContainer.updateVisibility(true)
                // Invisible rather than gone, so the placeholder still takes its place in the
                // layout under the player.
                videoPlaceholderView.isInvisible = true
                if (fragment == null) {
                    addVideoFragment(fragmentManager, fragmentContainer, cyberVideoState.gameBroadcastingParams)
                }
            }
        }
    }

    private fun onLandscapeVideoRequest(cyberVideoViewModel: VideoStreamContract, bundle: Bundle) {
        // Up to this SDK level the untyped deprecated overload is used; newer versions use the
        // overload that takes the class.
        val landscapeVideoRequest = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            bundle.getParcelable<LandscapeVideoRequest>(KEY_LANDSCAPE_VIDEO_REQUEST)
        } else {
            bundle.getParcelable(
                KEY_LANDSCAPE_VIDEO_REQUEST,
                LandscapeVideoRequest::class.java
            )
        }
        // A bundle without a request under this key is ignored.
        landscapeVideoRequest?.let { cyberVideoViewModel.handleResult(it) }
    }

    private companion object {
        private const val VIDEO_FRAGMENT_TAG = "video_fragment_tag"
        private const val KEY_LANDSCAPE_VIDEO_REQUEST = "KEY_LANDSCAPE_VIDEO_REQUEST"
    }
}
