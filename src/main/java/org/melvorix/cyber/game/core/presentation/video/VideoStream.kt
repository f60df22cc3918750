/*
 * Shows the game video in Compose by hosting an inflated Android view whose container holds the
 * player as a fragment found by a fixed tag. Each update reads CyberVideoState. Enabled adds the
 * player fragment once through addVideoFragment. Disabled and none remove it through
 * dismissVideoFragment, then show a placeholder or hide the container. A DisposableEffect forwards
 * fullscreen-exit results from the host fragment, and on disposal VideoStreamDisposable removes
 * the player and releases the list pin.
 */
package org.melvorix.cyber.game.core.presentation.video

import resources.R

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener

import org.melvorix.cyber.game.core.compose.ComposeHeightTracker
import org.melvorix.cyber.game.core.compose.trackHeight
import org.melvorix.game_broadcasting.api.presentation.models.GameVideoUiConfig
import databinding.VideoStreamBinding
import videofactory.GameVideoFragmentFactory
import broadcastparams.GameBroadcastingParams
import videoresult.LandscapeVideoResult

@Composable
fun VideoStream(
    modifier: Modifier = Modifier,
    gameVideoFragmentFactory: GameVideoFragmentFactory,
    placeholder: Long,
    keepAspectRatio: Boolean,
    showPlaceholder: Boolean,
    cyberVideoState: CyberVideoState,
    composeHeightTracker: ComposeHeightTracker,
    onPlaceholderPlayClick: () -> Unit,
    onFullscreenExit: (LandscapeVideoResult) -> Unit,
) {
    // Pinning keeps this item composed while a lazy list scrolls it out of view, so the video
    // fragment is not disposed; the handle is taken once and released in VideoStreamDisposable.
    val pinnableContainer = LocalPinnableContainer.current
    val pinnedHandler = remember { pinnableContainer?.pin() }

    val view = LocalView.current
    val context = view.context
    // Remembered so every recomposition reuses the same container. The throwaway FrameLayout with
    // attach set to false gives the inflated view layout params without attaching it, so
    // AndroidView can adopt it.
    val binding = remember {
        VideoStreamBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
    }

    val videoModifier = if (
        keepAspectRatio && cyberVideoState !is CyberVideoState.NoneState
    ) {
        // The ratio is width over height, so a 360-wide slot measures about 204 tall. NoneState
        // never gets this ratio, so its height comes from the content alone.
        modifier.aspectRatio(
            1.7647059f,
            matchHeightConstraintsFirst = false,
        )
    } else {
        modifier
    }
    // The measured height is reported to composeHeightTracker under the key video_height.
    AndroidView(
        modifier = videoModifier
            .wrapContentSize()
            .trackHeight("video_height", composeHeightTracker),
        factory = { binding.fragmentVideoContainer },
        update = {
            val fragmentManager = FragmentManager.findFragmentManager(view)
            when (cyberVideoState) {
                // The container stays visible so the play placeholder fills the slot, and a tap
                // calls onPlaceholderPlayClick.
                CyberVideoState.DisabledState -> {
                    binding.fragmentVideoContainer.isVisible = true
                    binding.pauseView.state = VideoPlaceholderView.State.Play
                    binding.pauseView.placeholder = placeholder
                    binding.pauseView.isVisible = true
                    binding.pauseView.onPlayClick = onPlaceholderPlayClick
                    dismissVideoFragment(fragmentManager)
                }

                is CyberVideoState.EnabledState -> {
                    binding.fragmentVideoContainer.isVisible = true
                    // INVISIBLE hides the placeholder but keeps it in layout.
                    binding.pauseView.visibility = View.INVISIBLE
                    // Runs on every update; the tag lookup keeps an attached player from being
                    // replaced and recreated on each recomposition.
                    if (fragmentManager.findFragmentByTag("video_fragment_tag") == null) {
                        addVideoFragment(
                            fragmentManager,
                            binding,
                            cyberVideoState.gameBroadcastingParams,
                            gameVideoFragmentFactory
                        )
                    }
                }

                is CyberVideoState.NoneState -> {
                    // The placeholder appears only when both flags are true. Otherwise the whole
                    // container is hidden.
                    dismissVideoFragment(fragmentManager)
                    if (keepAspectRatio && showPlaceholder) {
                        binding.fragmentVideoContainer.visibility = View.VISIBLE
                        binding.pauseView.state = VideoPlaceholderView.State.Placeholder
                        binding.pauseView.placeholder = placeholder
                        binding.pauseView.isVisible = true
                    } else {
                        binding.fragmentVideoContainer.isVisible = false
                    }
                }
            }
        }
    )

    DisposableEffect(Unit) {
        // findFragment throws if the view is not inside a fragment, so this composable must be
        // hosted by one.
        val fragment = view.findFragment<Fragment>()

        // The request key must match the key the fullscreen screen sets its result under.
        fragment.setFragmentResultListener(
            "KEY_LANDSCAPE_VIDEO_REQUEST"
        ) { _, bundle ->
            // The typed getParcelable overload is only used above Android 13
            val landscapeVideoResult: LandscapeVideoResult? = when {
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU -> {
                    bundle.getParcelable("KEY_LANDSCAPE_VIDEO_REQUEST")
                }

                else -> {
                    bundle.getParcelable(
                        "KEY_LANDSCAPE_VIDEO_REQUEST",
                        LandscapeVideoResult::class.java
                    )
                }
            }
            // A missing result, or one of another type, is ignored.
            landscapeVideoResult?.let(onFullscreenExit)
        }

        // Returning this object ties fragment removal and pin release to this composable leaving
        // composition.
        VideoStreamDisposable(fragment, pinnedHandler)
    }
}

/**
 * Puts a new player from the factory into the container, tagged so later lookups in VideoStream
 * and dismissVideoFragment can find it.
 */
fun addVideoFragment(
    fragmentManager: FragmentManager,
    videoStreamBinding: VideoStreamBinding,
    gameBroadcastingParams: GameBroadcastingParams,
    gameVideoFragmentFactory: GameVideoFragmentFactory,
) {
    val transaction = fragmentManager.beginTransaction()
    transaction.replace(
        videoStreamBinding.fragmentVideoContainer.id,
        gameVideoFragmentFactory.create(
            gameBroadcastingParams,
            GameVideoUiConfig(GameVideoUiConfig.RatioType.RATIO_16_9.value, R.dimen.corner_radius_16, -1, -1)
        ),
        "video_fragment_tag"
    )
    // The commit is synchronous, so the tag check on the next update already sees the fragment and
    // does not add a second one.
    transaction.commitNow()
}

/**
 * Does nothing when no fragment carries the tag, so repeated disabled or none updates are
 * harmless.
 */
fun dismissVideoFragment(fragmentManager: FragmentManager) {
    val fragment = fragmentManager.findFragmentByTag("video_fragment_tag")
    if (fragment != null) {
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(fragment)
        // The state-loss variant lets removal run even after the host saved its state, for example
        // during disposal.
        transaction.commitNowAllowingStateLoss()
    }
}
