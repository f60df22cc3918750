package referral.di;

import network.ServiceGenerator;

import referral.api.ReferralApi;
import referral.datasource.ReferralConfig;
import resources.ResourceManager;

/**
 * Field names differ from what they hold. ownerProvider supplies the ResourceManager,
 * settingsProvider the ReferralApi and analyticsProvider the ReferralConfig.
 */
public final class ReferralDepsFactory implements dagger.internal.Factory<ReferralDeps> {
    public final javax.inject.Provider<ResourceManager> ownerProvider;
    public final javax.inject.Provider<ServiceGenerator> serviceProvider;
    public final javax.inject.Provider<ReferralApi> settingsProvider;
    public final javax.inject.Provider<ReferralConfig> analyticsProvider;

    public ReferralDepsFactory(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ServiceGenerator> serviceGeneratorProvider, javax.inject.Provider<ReferralApi> referralApiProvider, javax.inject.Provider<ReferralConfig> referralConfigProvider) {
        this.ownerProvider = resourceManagerProvider;
        this.serviceProvider = serviceGeneratorProvider;
        this.settingsProvider = referralApiProvider;
        this.analyticsProvider = referralConfigProvider;
    }

    public static ReferralDepsFactory create(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ServiceGenerator> serviceGeneratorProvider, javax.inject.Provider<ReferralApi> referralApiProvider, javax.inject.Provider<ReferralConfig> referralConfigProvider) {
        return new ReferralDepsFactory(resourceManagerProvider, serviceGeneratorProvider, referralApiProvider, referralConfigProvider);
    }

    public static ReferralDeps newInstance(ResourceManager resourceManager, ServiceGenerator service, ReferralApi referralApi, ReferralConfig referralConfig) {
        return new ReferralDeps(resourceManager, service, referralApi, referralConfig);
    }

    /**
     * All four providers are read on every call, and each call builds a new ReferralDeps. Nothing
     * is cached here.
     */
    @Override
    public ReferralDeps get() {
        return newInstance(this.ownerProvider.get(), this.serviceProvider.get(), this.settingsProvider.get(), this.analyticsProvider.get());
    }
}
