package referral.di;

import androidx.lifecycle.SavedStateHandle;

import org.melvorix.referral.impl.presentation.filter.ReferralsFilterViewModel;
import org.melvorix.referral.impl.presentation.filter.ReferralsFilterViewModel_Factory;

/**
 * Adapts the generated view-model factory to ReferralsFilterViewModelFactory and passes the
 * SavedStateHandle through unchanged.
 */
public final class ReferralsFilterViewModelProvider implements ReferralsFilterViewModelFactory {
    public final ReferralsFilterViewModel_Factory module;

    public ReferralsFilterViewModelProvider(ReferralsFilterViewModel_Factory referralsFilterVmModule) {
        this.module = referralsFilterVmModule;
    }

    /**
     * Each call wraps a new adapter around the given module.
     */
    public static dagger.internal.Provider<ReferralsFilterViewModelFactory> create(ReferralsFilterViewModel_Factory referralsFilterVmModule) {
        return dagger.internal.InstanceFactory.create(new ReferralsFilterViewModelProvider(referralsFilterVmModule));
    }

    @Override
    public ReferralsFilterViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return this.module.get(savedStateHandle);
    }
}
