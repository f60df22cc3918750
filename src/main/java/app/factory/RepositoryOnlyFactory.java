/*
 * Dagger factory for RepositoryOnlyHolder that keeps a single Repository provider and defers
 * resolving it until get(). newInstance constructs the holder directly when a Repository is
 * already at hand.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.Repository;

public final class RepositoryOnlyFactory implements Factory<RepositoryOnlyHolder> {
  public final Provider<Repository> repositoryProvider;

  public RepositoryOnlyFactory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryOnlyFactory create(Provider<Repository> repositoryProvider) {
    return new RepositoryOnlyFactory(repositoryProvider);
  }

  public static RepositoryOnlyHolder newInstance(Repository repository) {
    return new RepositoryOnlyHolder(repository);
  }

  @Override
  public RepositoryOnlyHolder get() {
    // Each invocation fetches from the provider anew and constructs a separate holder.
    return newInstance(repositoryProvider.get());
  }
}
