/*
 * Builds ReferralProgramRepositoryImpl for the dependency graph. The factory holds three providers
 * and asks each one again on every get, so it caches nothing: each get gives a new repository with
 * its own in-memory referral list. create wraps the providers in a factory, and newInstance builds
 * directly from ready values.
 */
package org.melvorix.referral.impl.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import referral.datasource.ReferralConfig;
import referral.datasource.ReferralRemoteDataSource;
import referral.mapper.ReferralMapper;

/** Dagger-style factory of ReferralProgramRepositoryImpl: a new one per get(), from the providers' current values. */
public final class ReferralProgramRepositoryImpl_Factory implements Factory<ReferralProgramRepositoryImpl> {
  private final Provider<ReferralConfig> configProvider;
  private final Provider<ReferralRemoteDataSource> remoteDataSourceProvider;
  private final Provider<ReferralMapper> mapperProvider;

  public ReferralProgramRepositoryImpl_Factory(Provider<ReferralConfig> configProvider, Provider<ReferralRemoteDataSource> remoteDataSourceProvider, Provider<ReferralMapper> mapperProvider) {
    this.configProvider = configProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReferralProgramRepositoryImpl get() {
    // The providers are read in constructor order: config, data source, mapper.
    return newInstance(configProvider.get(), remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static ReferralProgramRepositoryImpl_Factory create(Provider<ReferralConfig> configProvider, Provider<ReferralRemoteDataSource> remoteDataSourceProvider, Provider<ReferralMapper> mapperProvider) {
    return new ReferralProgramRepositoryImpl_Factory(configProvider, remoteDataSourceProvider, mapperProvider);
  }

  /**
   * Skips the providers, for callers that already hold the three values.
   */
  public static ReferralProgramRepositoryImpl newInstance(ReferralConfig config, ReferralRemoteDataSource remoteDataSource, ReferralMapper mapper) {
    return new ReferralProgramRepositoryImpl(config, remoteDataSource, mapper);
  }
}
