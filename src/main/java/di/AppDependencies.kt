package di

import androidx.fragment.app.Fragment
import org.platform.app.AppComponent
import org.platform.app.ApplicationLoader

/** The app's DI root, as the screens reach it. */
fun Fragment.appDependencies(): AppComponent = (requireActivity().application as ApplicationLoader).appComponent
