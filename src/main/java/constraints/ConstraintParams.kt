/*
 * Copies the five constraint anchors of a ViewLayoutConfig onto ConstraintLayout params.
 */
package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import config.ViewLayoutConfig

/** Ties the view to what [params] names. */
fun ConstraintLayout.LayoutParams.applyConstraintParams(params: ViewLayoutConfig) {
    // Anchors left UNSET in the config clear any anchor the params already had. Size, margins and
    // minimum size are not touched here.
    startToStart = params.startToStart
    endToEnd = params.endToEnd
    topToTop = params.topToTop
    topToBottom = params.topToBottom
    bottomToBottom = params.bottomToBottom
}
