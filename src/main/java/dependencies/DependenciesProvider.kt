/*
 * Lets features get their dependencies and lets fragments reach the app's router.
 */
package dependencies

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import org.platform.app.ApplicationLoader

/** The application hands each feature the dependencies it asks for. */
interface DependenciesProvider {
    fun dependencies(): Any
}

/** The router of the screen stack that a fragment is shown in. */
object RouterProvider {
    /**
     * Throws when the fragment is not attached, or when the application is not an
     * ApplicationLoader.
     */
    fun router(fragment: Fragment): Router =
        (fragment.requireActivity().application as ApplicationLoader).appComponent.accountFeatures.router()
}
