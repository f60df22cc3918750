/*
 * Builds ReferralRemoteDataSource for dependency injection. get() asks the provider for a
 * ServiceGenerator on every call and passes it to newInstance, while create() only wraps the
 * provider. newInstance constructs directly, without any provider.
 */
package referral.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import network.ServiceGenerator;

/** Dagger-style factory of ReferralRemoteDataSource: a new one per get(), from the providers' current values. */
public final class ReferralRemoteDataSource_Factory implements Factory<ReferralRemoteDataSource> {
  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  public ReferralRemoteDataSource_Factory(Provider<ServiceGenerator> serviceGeneratorProvider) {
    this.serviceGeneratorProvider = serviceGeneratorProvider;
  }

  @Override
  public ReferralRemoteDataSource get() {
    // The provider is read on each call, so whether instances share one ServiceGenerator depends
    // on how that provider is scoped.
    return newInstance(serviceGeneratorProvider.get());
  }

  public static ReferralRemoteDataSource_Factory create(Provider<ServiceGenerator> serviceGeneratorProvider) {
    return new ReferralRemoteDataSource_Factory(serviceGeneratorProvider);
  }

  public static ReferralRemoteDataSource newInstance(ServiceGenerator serviceGenerator) {
    return new ReferralRemoteDataSource(serviceGenerator);
  }
}
