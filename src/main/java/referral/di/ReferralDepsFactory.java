/*
 * Produces ReferralDeps objects from four providers: create() or the constructor stores them, and
 * get() resolves each one and hands the values to newInstance in the order resource manager,
 * service generator, API, config. No value is read until get() runs, so the providers only need to
 * be ready by the first get() call.
 */
package referral.di;

import network.ServiceGenerator;

import referral.api.ReferralApi;
import referral.datasource.ReferralConfig;
import resources.ResourceManager;

/**
 * Builds a ReferralDeps from the providers of its four parts.
 */
public final class ReferralDepsFactory implements dagger.internal.Factory<ReferralDeps> {
    public final javax.inject.Provider<ResourceManager> resourceManagerProvider;
    public final javax.inject.Provider<ServiceGenerator> serviceProvider;
    public final javax.inject.Provider<ReferralApi> referralApiProvider;
    public final javax.inject.Provider<ReferralConfig> referralConfigProvider;

    public ReferralDepsFactory(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ServiceGenerator> serviceGeneratorProvider, javax.inject.Provider<ReferralApi> referralApiProvider, javax.inject.Provider<ReferralConfig> referralConfigProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        // The serviceGeneratorProvider parameter is stored under the shorter name serviceProvider,
        // which get() reads.
        this.serviceProvider = serviceGeneratorProvider;
        this.referralApiProvider = referralApiProvider;
        this.referralConfigProvider = referralConfigProvider;
    }

    public static ReferralDepsFactory create(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ServiceGenerator> serviceGeneratorProvider, javax.inject.Provider<ReferralApi> referralApiProvider, javax.inject.Provider<ReferralConfig> referralConfigProvider) {
        return new ReferralDepsFactory(resourceManagerProvider, serviceGeneratorProvider, referralApiProvider, referralConfigProvider);
    }

    /**
     * The argument order here is the order the ReferralDeps constructor is called with, so a
     * change on either side must be mirrored in get().
     */
    public static ReferralDeps newInstance(ResourceManager resourceManager, ServiceGenerator service, ReferralApi referralApi, ReferralConfig referralConfig) {
        return new ReferralDeps(resourceManager, service, referralApi, referralConfig);
    }

    @Override
    public ReferralDeps get() {
        // Each call fetches all four values afresh, left to right. A provider that throws stops
        // the call before the constructor runs.
        return newInstance(this.resourceManagerProvider.get(), this.serviceProvider.get(), this.referralApiProvider.get(), this.referralConfigProvider.get());
    }
}
