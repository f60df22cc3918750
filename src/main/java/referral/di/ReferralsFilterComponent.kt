/*
 * Defines the dependency graph of the referral filter screen: a Factory builds the component from
 * outside dependencies, and the component injects the fragment and hands out a view-model factory.
 * ReferralDeps bundles four of those inputs as one value, while create also takes the
 * ReferralDependencies.
 */
package referral.di

import androidx.lifecycle.SavedStateHandle
import dependencies.ReferralDependencies
import network.ServiceGenerator
import org.melvorix.referral.impl.presentation.filter.ReferralsFilterFragment
import org.melvorix.referral.impl.presentation.filter.ReferralsFilterViewModel
import referral.api.ReferralApi
import referral.datasource.ReferralConfig
import resources.ResourceManager

/** The referral filter screen's graph. */
interface ReferralsFilterComponent {
    fun filterFactory(): ReferralsFilterViewModelFactory

    fun injectFragment(referralsFilterFragment: ReferralsFilterFragment)

    interface Factory {
        fun create(
            referralDependencies: ReferralDependencies,
            resourceManager: ResourceManager,
            referralApi: ReferralApi,
            service: ServiceGenerator,
            referralConfig: ReferralConfig,
        ): ReferralsFilterComponent
    }
}

/**
 * A fun interface, so it can be implemented by a lambda; the SavedStateHandle comes from the
 * caller at each creation, not from the graph.
 */
fun interface ReferralsFilterViewModelFactory {
    fun createViewModel(savedStateHandle: SavedStateHandle): ReferralsFilterViewModel
}

/** What the referral feature is built from, as one value. */
class ReferralDeps(
    val resourceManager: ResourceManager,
    val service: ServiceGenerator,
    val referralApi: ReferralApi,
    val referralConfig: ReferralConfig,
)
