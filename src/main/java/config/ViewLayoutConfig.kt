package config

import androidx.constraintlayout.widget.ConstraintLayout
import org.melvorix.client1.R

/**
 * Where a view of the start screen sits in its ConstraintLayout: its id, size (-321 keeps the
 * view's current one), the views or parent it is tied to, its margins as dimen resources and its
 * least size in pixels.
 */
class ViewLayoutConfig(
    val viewId: Int,
    val layoutWidth: Int = ConstraintLayout.LayoutParams.WRAP_CONTENT,
    val layoutHeight: Int = ConstraintLayout.LayoutParams.WRAP_CONTENT,
    val startToStart: Int = ConstraintLayout.LayoutParams.UNSET,
    val endToEnd: Int = ConstraintLayout.LayoutParams.UNSET,
    val topToTop: Int = ConstraintLayout.LayoutParams.UNSET,
    val topToBottom: Int = ConstraintLayout.LayoutParams.UNSET,
    val bottomToBottom: Int = ConstraintLayout.LayoutParams.UNSET,
    val marginStartRes: Int = R.dimen.space_0,
    val marginTopRes: Int = R.dimen.space_0,
    val marginEndRes: Int = R.dimen.space_0,
    val marginBottomRes: Int = R.dimen.space_0,
    val minWidth: Int = 0,
    val minHeight: Int = 0,
)
