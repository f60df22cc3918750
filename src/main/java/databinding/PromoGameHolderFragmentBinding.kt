/*
 * Binds the promo game holder's background image and its four containers by id.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import evdevel.R

/** The view binding of promo_game_holder_fragment, as the generator writes it. */
class PromoGameHolderFragmentBinding private constructor(
    private val rootView: FrameLayout,
    val backgroundImage: ImageView,
    val promoHolderGameContainer: FrameLayout,
    val promoInfoViewContainer: FrameLayout,
    val promoToolbarContainer: FrameLayout,
    val promoControlContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * The root must itself be a FrameLayout, because the cast throws ClassCastException
         * otherwise, and any missing id throws a NullPointerException. The view type of each
         * findViewById is inferred from the matching constructor parameter.
         */
        @JvmStatic
        fun bind(view: View) = PromoGameHolderFragmentBinding(
            view as FrameLayout,
            view.findViewById(R.id.backgroundImage)!!,
            view.findViewById(R.id.promoHolderGameContainer)!!,
            view.findViewById(R.id.promoInfoViewContainer)!!,
            view.findViewById(R.id.promoToolbarContainer)!!,
            view.findViewById(R.id.promoControlContainer)!!,
        )
    }
}
