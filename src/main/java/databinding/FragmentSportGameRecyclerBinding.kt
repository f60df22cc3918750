/*
 * Binds the sport game list screen's toolbar, list, progress and empty view by id in an inflated
 * tree. It throws a NullPointerException during bind if any of these ids is missing.
 */
package databinding

import android.view.View
import android.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.melvorix.client1.R
import org.melvorix.uikit.components.lottie.LottieEmptyView

/** The view binding of fragment_sport_game_recycler, as the generator writes it. */
class FragmentSportGameRecyclerBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
    val progress: View,
    val lottieEmptyView: LottieEmptyView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic exposes bind to Java as a static method. The given view becomes the root that
         * getRoot returns.
         */
        @JvmStatic
        fun bind(view: View) = FragmentSportGameRecyclerBinding(
            view,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<RecyclerView>(R.id.recyclerView)!!,
            view.findViewById<View>(R.id.progress)!!,
            view.findViewById<LottieEmptyView>(R.id.lottieEmptyView)!!,
        )
    }
}
