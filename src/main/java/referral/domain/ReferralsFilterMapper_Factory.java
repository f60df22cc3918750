/*
 * Builds ReferralsFilterMapper for dependency injection. Each get() reads the repository from the
 * provider and returns a new mapper through newInstance. create() wraps a provider, and
 * newInstance builds from a repository directly.
 */
package referral.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.melvorix.referral.impl.data.ReferralProgramRepositoryImpl;

/** Dagger-style factory of ReferralsFilterMapper: a new one per get(), from the providers' current values. */
public final class ReferralsFilterMapper_Factory implements Factory<ReferralsFilterMapper> {
  private final Provider<ReferralProgramRepositoryImpl> repositoryProvider;

  public ReferralsFilterMapper_Factory(Provider<ReferralProgramRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferralsFilterMapper get() {
    // The mapper's default selection comes from this repository, so it must be the one the use
    // case writes to.
    return newInstance(repositoryProvider.get());
  }

  public static ReferralsFilterMapper_Factory create(Provider<ReferralProgramRepositoryImpl> repositoryProvider) {
    return new ReferralsFilterMapper_Factory(repositoryProvider);
  }

  public static ReferralsFilterMapper newInstance(ReferralProgramRepositoryImpl repository) {
    return new ReferralsFilterMapper(repository);
  }
}
