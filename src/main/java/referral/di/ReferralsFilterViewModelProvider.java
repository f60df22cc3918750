/*
 * Adapts ReferralsFilterViewModel_Factory to the ReferralsFilterViewModelFactory interface, so
 * callers pass a SavedStateHandle to createViewModel and get back the view model the wrapped
 * factory builds with it.
 */
package referral.di;

import androidx.lifecycle.SavedStateHandle;

import org.melvorix.referral.impl.presentation.filter.ReferralsFilterViewModel;
import org.melvorix.referral.impl.presentation.filter.ReferralsFilterViewModel_Factory;

public final class ReferralsFilterViewModelProvider implements ReferralsFilterViewModelFactory {
    public final ReferralsFilterViewModel_Factory viewModelFactory;

    public ReferralsFilterViewModelProvider(ReferralsFilterViewModel_Factory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Each call wraps a new adapter around the given view-model factory.
     */
    public static dagger.internal.Provider<ReferralsFilterViewModelFactory> create(ReferralsFilterViewModel_Factory viewModelFactory) {
        return dagger.internal.InstanceFactory.create(new ReferralsFilterViewModelProvider(viewModelFactory));
    }

    @Override
    public ReferralsFilterViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // The handle is passed straight through, and the adapter keeps no state besides the
        // wrapped factory.
        return this.viewModelFactory.get(savedStateHandle);
    }
}
