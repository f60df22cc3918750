/*
 * Builds ReferralsFilterDataSource for dependency injection. get() takes the repository from the
 * provider on each call and passes it to newInstance, so every call returns a new data source.
 * create() only wraps the provider, and newInstance constructs without one.
 */
package referral.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.melvorix.referral.impl.data.ReferralProgramRepositoryImpl;

/** Dagger-style factory of ReferralsFilterDataSource: a new one per get(), from the providers' current values. */
public final class ReferralsFilterDataSource_Factory implements Factory<ReferralsFilterDataSource> {
  private final Provider<ReferralProgramRepositoryImpl> repositoryProvider;

  public ReferralsFilterDataSource_Factory(Provider<ReferralProgramRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferralsFilterDataSource get() {
    // The filter's shared selection works only if the provider hands the mapper and use case this
    // same repository.
    return newInstance(repositoryProvider.get());
  }

  public static ReferralsFilterDataSource_Factory create(Provider<ReferralProgramRepositoryImpl> repositoryProvider) {
    return new ReferralsFilterDataSource_Factory(repositoryProvider);
  }

  public static ReferralsFilterDataSource newInstance(ReferralProgramRepositoryImpl repository) {
    return new ReferralsFilterDataSource(repository);
  }
}
