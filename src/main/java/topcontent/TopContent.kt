/*
 * Models a top screen's sports and its content, which is either items to list or an empty state
 * with its animation.
 */
package topcontent

import recycler.ContentItem
import org.melvorix.uikit.components.lottie.LottieConfig

/** A sport shown on a top screen. */
data class TopContentItem(val id: Long, val name: String)

sealed class CyberTopContent {
    data class Items(val items: List<ContentItem>) : CyberTopContent()
    data class Empty(val lottieConfig: LottieConfig) : CyberTopContent()
}
