/*
 * Builds ReferralsFilterUseCase for dependency injection. get() reads the repository from the
 * provider on every call and returns a fresh use case through newInstance; create() only wraps the
 * provider.
 */
package referral.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.melvorix.referral.impl.data.ReferralProgramRepositoryImpl;

/** Dagger-style factory of ReferralsFilterUseCase: a new one per get(), from the providers' current values. */
public final class ReferralsFilterUseCase_Factory implements Factory<ReferralsFilterUseCase> {
  private final Provider<ReferralProgramRepositoryImpl> repositoryProvider;

  public ReferralsFilterUseCase_Factory(Provider<ReferralProgramRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferralsFilterUseCase get() {
    // A selection applied through this use case lands in whichever repository the provider returns
    // here.
    return newInstance(repositoryProvider.get());
  }

  public static ReferralsFilterUseCase_Factory create(Provider<ReferralProgramRepositoryImpl> repositoryProvider) {
    return new ReferralsFilterUseCase_Factory(repositoryProvider);
  }

  public static ReferralsFilterUseCase newInstance(ReferralProgramRepositoryImpl repository) {
    return new ReferralsFilterUseCase(repository);
  }
}
