/*
 * Declares the DI entry points of the password-restore additional information screen. A factory,
 * registered as a ComponentFactory, builds a component from the screen host and the screen's
 * dependencies. That component then supplies the saved-state view model factory and injects the
 * fragment.
 */
package di

import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationDependencies
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationFragment
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationViewModel
import componentprovider.ScreenHost
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory

/** Makes the additional-information screen's component for one fragment. */
interface AdditionalInformationComponentFactory : ComponentFactory {
    fun create(host: ScreenHost, dependencies: AdditionalInformationDependencies): AdditionalInformationComponent
}

interface AdditionalInformationComponent {
    fun viewModelFactory(): SavedStateViewModelFactory<AdditionalInformationViewModel>
    fun inject(fragment: AdditionalInformationFragment)
}
