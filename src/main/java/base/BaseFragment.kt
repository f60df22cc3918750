package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A screen's fragment with its layout: dependencies are injected before the fragment is created,
 * then, once its view exists, insets, status bar, views and data observers are set up in turn.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    open fun injectDependencies() {}

    open fun initInsets() {}

    open fun initStatusBar() {}

    open fun onInitView(savedInstanceState: Bundle?) {}

    open fun onObserveData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInsets()
        initStatusBar()
        onInitView(savedInstanceState)
        onObserveData()
    }
}
