/*
 * Dagger factory for RepositoryHolder that stores a Repository provider and resolves it lazily.
 * The static newInstance builds a holder directly from a ready Repository, and get() routes
 * through it.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.Repository;

public final class RepositoryHolderFactory implements Factory<RepositoryHolder> {
  public final Provider<Repository> repositoryProvider;

  public RepositoryHolderFactory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryHolderFactory create(Provider<Repository> repositoryProvider) {
    return new RepositoryHolderFactory(repositoryProvider);
  }

  public static RepositoryHolder newInstance(Repository repository) {
    return new RepositoryHolder(repository);
  }

  @Override
  public RepositoryHolder get() {
    // The provider is asked again on each call, and a new holder results.
    return newInstance(repositoryProvider.get());
  }
}
