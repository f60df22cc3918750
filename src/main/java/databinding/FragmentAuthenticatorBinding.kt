/*
 * Binds the authenticator screen's views by id in a tree that is already inflated. The fragment
 * binding finds its own views and hands the content and progress sub-views to their own bindings,
 * which search only inside those sub-views. Every lookup is asserted non-null, so a layout missing
 * any id throws a NullPointerException as soon as bind runs.
 */
package databinding

import android.view.View
import android.widget.TextView
import android.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import org.melvorix.authenticator.impl.R

/** The view binding of fragment_authenticator, as the generator writes it. */
class FragmentAuthenticatorBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
    val recyclerViewFilters: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val content: AuthenticatorContentBinding,
    val progressContainer: AuthenticatorProgressBinding,
) : ViewBinding {
    /**
     * The root is exactly the view that was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java call bind as a static method. The toolbar and list ids are searched
         * in the whole tree.
         */
        @JvmStatic
        fun bind(view: View) = FragmentAuthenticatorBinding(
            view,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<TextView>(R.id.toolbarTitle)!!,
            view.findViewById<RecyclerView>(R.id.recyclerViewFilters)!!,
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!,
            AuthenticatorContentBinding.bind(view.findViewById<View>(R.id.content)!!),
            AuthenticatorProgressBinding.bind(view.findViewById<View>(R.id.progressContainer)!!),
        )
    }
}

/** The view binding of authenticator_content. */
class AuthenticatorContentBinding private constructor(
    private val rootView: View,
    val recyclerViewCards: RecyclerView,
    val layoutEmpty: View,
    val btnBack: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The ids are searched only under the given view, so that view must be the content
         * include's root.
         */
        @JvmStatic
        fun bind(view: View) = AuthenticatorContentBinding(
            view, view.findViewById<RecyclerView>(R.id.recyclerViewCards)!!, view.findViewById<View>(R.id.layoutEmpty)!!, view.findViewById<View>(R.id.btnBack)!!,
        )
    }
}

/** The view binding of authenticator_progress. */
class AuthenticatorProgressBinding private constructor(private val rootView: View, val progress: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The progress id is looked up only inside the progress container view.
         */
        @JvmStatic
        fun bind(view: View) = AuthenticatorProgressBinding(view, view.findViewById<View>(R.id.progress)!!)
    }
}
