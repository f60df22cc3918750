/*
 * Wires the referrals filter screen: builder() gives a factory whose create() checks five inputs,
 * and the component chains providers from the config and service generator through a remote data
 * source and a ReferralProgramRepositoryImpl into a filter data source, mapper and use case.
 * Those, together with the resource manager and the API, feed ReferralsFilterViewModel_Factory,
 * whose get takes a SavedStateHandle. That factory is wrapped in a
 * ReferralsFilterViewModelProvider adapter, which injectFragment writes onto the fragment and
 * filterFactory returns.
 */
package referral.di;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dependencies.ReferralDependencies;
import network.ServiceGenerator;

import org.melvorix.referral.impl.data.ReferralProgramRepositoryImpl;
import org.melvorix.referral.impl.data.ReferralProgramRepositoryImpl_Factory;
import org.melvorix.referral.impl.presentation.filter.ReferralsFilterFragment;
import org.melvorix.referral.impl.presentation.filter.ReferralsFilterViewModel_Factory;

import referral.api.ReferralApi;
import referral.datasource.ReferralConfig;
import referral.datasource.ReferralRemoteDataSource;
import referral.datasource.ReferralRemoteDataSource_Factory;
import referral.domain.ReferralsFilterDataSource;
import referral.domain.ReferralsFilterDataSource_Factory;
import referral.domain.ReferralsFilterMapper;
import referral.domain.ReferralsFilterMapper_Factory;
import referral.domain.ReferralsFilterUseCase;
import referral.domain.ReferralsFilterUseCase_Factory;
import referral.mapper.ReferralMapper_Factory;
import resources.ResourceManager;

public final class ReferralComponents {
    /**
     * Private so components are only built through builder() and its factory.
     */
    private ReferralComponents() {
    }

    public static ReferralsFilterComponent.Factory builder() {
        return new ReferralComponentFactory();
    }

    public static final class ReferralComponentFactory
            implements ReferralsFilterComponent.Factory {

        private ReferralComponentFactory() {
        }

        /**
         * All five arguments go through Preconditions.checkNotNull before the component exists. The
         * last one, the ReferralConfig, feeds configProvider.
         */
        @Override
        public ReferralsFilterComponent create(
                ReferralDependencies referralDependencies,
                ResourceManager resourceManager,
                ReferralApi referralApi,
                ServiceGenerator service,
                ReferralConfig referralConfig
        ) {
            Preconditions.checkNotNull(referralDependencies);
            Preconditions.checkNotNull(resourceManager);
            Preconditions.checkNotNull(referralApi);
            Preconditions.checkNotNull(service);
            Preconditions.checkNotNull(referralConfig);
            // The component is wired entirely inside its constructor, so create() returns a ready
            // graph.
            return new ReferralComponentImpl(referralDependencies, resourceManager, referralApi, service, referralConfig);
        }
    }

    public static final class ReferralComponentImpl
            implements ReferralsFilterComponent {
        public final ReferralComponentImpl component = this;
        /**
         * Kept as a plain field because the adapter provider is created from the factory itself
         * rather than from a Provider of it.
         */
        public ReferralsFilterViewModel_Factory viewModelFactoryDelegate;

        public Provider<ReferralConfig> configProvider;

        public Provider<ServiceGenerator> serviceProvider;

        public Provider<ReferralRemoteDataSource> referralRemoteDataSourceProvider;

        public Provider<ReferralProgramRepositoryImpl> referralProgramRepositoryImplProvider;

        public Provider<ReferralsFilterDataSource> referralsFilterDataSourceProvider;

        public Provider<ReferralsFilterMapper> referralsFilterMapperProvider;

        public Provider<ResourceManager> resourceManagerProvider;

        public Provider<ReferralApi> referralApiProvider;

        public Provider<ReferralsFilterUseCase> referralsFilterUseCaseProvider;

        /**
         * Holds a fixed-value provider, so every get() returns the one adapter made in initialize.
         */
        public Provider<ReferralsFilterViewModelFactory> referralsFilterViewModelProvider;

        public ReferralComponentImpl(
                ReferralDependencies referralDependencies,
                ResourceManager resourceManager,
                ReferralApi referralApi,
                ServiceGenerator service,
                ReferralConfig referralConfig
        ) {

            initialize(
                    referralDependencies,
                    resourceManager,
                    referralApi,
                    service,
                    referralConfig);

        }

        @SuppressWarnings("unchecked")
        public final void initialize(
                final ReferralDependencies referralDependencies,
                final ResourceManager resourceManager,
                final ReferralApi referralApi,
                final ServiceGenerator service,
                final ReferralConfig referralConfig) {
            // The config and service providers are set first because the data-source and
            // repository factories below capture these references when they are created.
            // Reordering so that a factory received a still-null field would break the chain.
            this.configProvider = InstanceFactory.create(referralConfig);

            this.serviceProvider = InstanceFactory.create(service);

            // The ReferralRemoteDataSource provider is built only from the service generator.
            this.referralRemoteDataSourceProvider = ReferralRemoteDataSource_Factory.create(serviceProvider);

            // ReferralMapper_Factory.create() takes no inputs, so the mapper is the one repository
            // dependency not drawn from this component's fields.
            this.referralProgramRepositoryImplProvider = ReferralProgramRepositoryImpl_Factory.create(configProvider, referralRemoteDataSourceProvider, ReferralMapper_Factory.create());

            // The data source, mapper and use case share one repository provider. Whether they
            // also share one repository instance depends on ReferralProgramRepositoryImpl_Factory,
            // since no caching wrapper is added here.
            this.referralsFilterDataSourceProvider = ReferralsFilterDataSource_Factory.create(referralProgramRepositoryImplProvider);

            this.referralsFilterMapperProvider = ReferralsFilterMapper_Factory.create(referralProgramRepositoryImplProvider);

            // The resource manager and API are needed only by the view-model factory, so they are
            // wrapped just before it.
            this.resourceManagerProvider = InstanceFactory.create(resourceManager);

            this.referralApiProvider = InstanceFactory.create(referralApi);

            this.referralsFilterUseCaseProvider = ReferralsFilterUseCase_Factory.create(referralProgramRepositoryImplProvider);

            // Reads all five providers assigned above, so it has to stay after them.
            this.viewModelFactoryDelegate = ReferralsFilterViewModel_Factory.create(referralsFilterDataSourceProvider, referralsFilterMapperProvider, resourceManagerProvider, referralApiProvider, referralsFilterUseCaseProvider);

            // Built from the factory object itself, so viewModelFactoryDelegate must be set before
            // this line.
            this.referralsFilterViewModelProvider = ReferralsFilterViewModelProvider.create(viewModelFactoryDelegate);

        }

        @Override
        public ReferralsFilterViewModelFactory filterFactory() {
            // Returns the same adapter on every call, since the provider wraps one fixed instance.
            return referralsFilterViewModelProvider.get();
        }

        @Override
        public void injectFragment(ReferralsFilterFragment referralsFilterFragment) {
            // Writes the field directly instead of through a members injector, so the fragment's
            // viewModelFactory field must stay public, because the fragment lives in another
            // package.
            referralsFilterFragment.viewModelFactory = filterFactory();
        }
    }
}
