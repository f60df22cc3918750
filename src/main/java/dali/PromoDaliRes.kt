/*
 * Holds a promo game's background resource id and puts resources into image views.
 */
package dali

import android.widget.ImageView

/** The images of a promo game: its background. */
class PromoDaliRes(val backgroundRes: Int) {
    fun loadImage(res: Int, view: ImageView) = view.setImageResource(res)
}
