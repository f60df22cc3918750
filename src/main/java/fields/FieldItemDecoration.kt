/*
 * Draws a rounded card behind every laid-out field of a list and spaces the fields so that the
 * cards do not touch.
 */
package fields

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Sets each field on a rounded card of [backgroundColor], with padding around it. */
class FieldItemDecoration(
    backgroundColor: Int,
    private val radius: Float,
    private val verticalPadding: Int,
    private val horizontalPadding: Int,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each item gets half the vertical padding above and below, so two neighbours are
        // separated by the full verticalPadding; e.g. 16 gives 8 + 8.
        outRect.set(horizontalPadding, verticalPadding / 2, horizontalPadding, verticalPadding / 2)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are walked, so an item gets its card once it is laid out on
        // screen.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            // The card uses the child's own bounds and leaves out the offset area, so the padding
            // stays outside the card. onDraw runs before the children draw, so the card sits
            // beneath them.
            canvas.drawRoundRect(RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat()), radius, radius, paint)
        }
    }
}
