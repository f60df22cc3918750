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
    public final Rc.a_2<ResourceManager> ownerProvider;
    public final Rc.a_2<ServiceGenerator> serviceProvider;
    public final Rc.a_2<ReferralApi> settingsProvider;
    public final Rc.a_2<ReferralConfig> analyticsProvider;

    public ReferralDepsFactory(Rc.a_2<ResourceManager> resourceManagerProvider, Rc.a_2<ServiceGenerator> serviceGeneratorProvider, Rc.a_2<ReferralApi> referralApiProvider, Rc.a_2<ReferralConfig> referralConfigProvider) {
        this.ownerProvider = resourceManagerProvider;
        this.serviceProvider = serviceGeneratorProvider;
        this.settingsProvider = referralApiProvider;
        this.analyticsProvider = referralConfigProvider;
    }

    public static ReferralDepsFactory create(Rc.a_2<ResourceManager> resourceManagerProvider, Rc.a_2<ServiceGenerator> serviceGeneratorProvider, Rc.a_2<ReferralApi> referralApiProvider, Rc.a_2<ReferralConfig> referralConfigProvider) {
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
