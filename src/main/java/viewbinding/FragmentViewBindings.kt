package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding as libraryViewBinding
import kotlin.properties.ReadOnlyProperty

/** The view binding of a fragment's view, made on first use and dropped with the view. */
object FragmentViewBindings {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        fragment.libraryViewBinding(bind)
}

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = libraryViewBinding(bind)
