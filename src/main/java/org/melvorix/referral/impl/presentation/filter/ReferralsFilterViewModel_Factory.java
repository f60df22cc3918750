/*
 * Builds ReferralsFilterViewModel from five providers plus a SavedStateHandle supplied by the
 * caller. Every get reads each provider again, so each view model gets whatever the providers give
 * at that moment. Because the handle is passed in, each view model keeps its own saved selection.
 * The class implements no factory interface, and callers use get(SavedStateHandle) directly.
 */
package org.melvorix.referral.impl.presentation.filter;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import referral.api.ReferralApi;
import referral.domain.ReferralsFilterDataSource;
import referral.domain.ReferralsFilterMapper;
import referral.domain.ReferralsFilterUseCase;
import resources.ResourceManager;

/** Dagger-style assisted factory of ReferralsFilterViewModel: the SavedStateHandle comes with get(). */
public final class ReferralsFilterViewModel_Factory {
  private final Provider<ReferralsFilterDataSource> dataSourceProvider;
  private final Provider<ReferralsFilterMapper> mapperProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<ReferralApi> referralApiProvider;
  private final Provider<ReferralsFilterUseCase> useCaseProvider;

  public ReferralsFilterViewModel_Factory(Provider<ReferralsFilterDataSource> dataSourceProvider,
      Provider<ReferralsFilterMapper> mapperProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ReferralApi> referralApiProvider, Provider<ReferralsFilterUseCase> useCaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.referralApiProvider = referralApiProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public ReferralsFilterViewModel get(SavedStateHandle savedStateHandle) {
    // Arguments follow the view model's constructor order, with the handle last.
    return new ReferralsFilterViewModel(dataSourceProvider.get(), mapperProvider.get(), resourceManagerProvider.get(),
        referralApiProvider.get(), useCaseProvider.get(), savedStateHandle);
  }

  public static ReferralsFilterViewModel_Factory create(Provider<ReferralsFilterDataSource> dataSourceProvider,
      Provider<ReferralsFilterMapper> mapperProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ReferralApi> referralApiProvider, Provider<ReferralsFilterUseCase> useCaseProvider) {
    // create only wraps the providers; nothing is built until get is called.
    return new ReferralsFilterViewModel_Factory(dataSourceProvider, mapperProvider, resourceManagerProvider,
        referralApiProvider, useCaseProvider);
  }
}
